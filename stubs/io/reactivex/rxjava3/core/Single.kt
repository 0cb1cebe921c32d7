// Stand-in for RxJava Single.
package io.reactivex.rxjava3.core

abstract class Single<T> {
	abstract fun a(observer: SingleObserver<in T>)
}
