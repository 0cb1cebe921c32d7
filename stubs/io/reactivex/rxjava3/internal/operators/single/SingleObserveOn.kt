// Stand-in for RxJava SingleObserveOn.
package io.reactivex.rxjava3.internal.operators.single

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import java.util.concurrent.Executor

class SingleObserveOn<T>(private val source: Single<T>, private val scheduler: Executor) : Single<T>() {
	override fun a(observer: SingleObserver<in T>) = source.a(object : SingleObserver<T> {
		override fun onSuccess(value: T) = scheduler.execute { observer.onSuccess(value) }

		override fun onError(error: Throwable) = scheduler.execute { observer.onError(error) }
	})
}
