// Stand-in for RxJava Single.
package io.reactivex.rxjava3.core;

public abstract class Single<T> {
	public abstract void a(SingleObserver<? super T> observer);
}
