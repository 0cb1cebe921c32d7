// Stand-in for RxJava SingleObserver.
package io.reactivex.rxjava3.core

interface SingleObserver<T> {
	fun onSuccess(value: T)

	fun onError(error: Throwable)
}
