// Stand-in for RxJava schedulers.
package io.reactivex.rxjava3.schedulers

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object Schedulers {
	val c: Executor = Executors.newCachedThreadPool()
}
