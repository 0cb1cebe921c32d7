// Stand-in for RxAndroid schedulers.
package io.reactivex.rxjava3.android.schedulers

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object AndroidSchedulers {
	fun a() = Executor { Handler(Looper.getMainLooper()).post(it) }
}
