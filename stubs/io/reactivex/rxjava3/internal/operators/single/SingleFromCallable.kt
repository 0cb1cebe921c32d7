// Stand-in for RxJava SingleFromCallable.
package io.reactivex.rxjava3.internal.operators.single

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import java.util.concurrent.Callable

class SingleFromCallable<T>(private val callable: Callable<out T>) : Single<T>() {
	override fun a(observer: SingleObserver<in T>) {
		val value = try {
			callable.call()
		} catch (e: Exception) {
			return observer.onError(e)
		}
		observer.onSuccess(value)
	}
}
