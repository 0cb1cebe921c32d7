// Stand-in for RxAndroid schedulers.
package io.reactivex.rxjava3.android.schedulers

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

object AndroidSchedulers {
	/**
	 * Builds a new executor-backed scheduler on every call, where RxAndroid returns one shared
	 * Handler scheduler.
	 */
	fun mainThread() = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
}
