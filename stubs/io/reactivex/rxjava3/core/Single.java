// Stand-in for RxJava's Single: a source that hands one value or an error to an observer.
package io.reactivex.rxjava3.core;

public abstract class Single<T> {
    public abstract void a(SingleObserver<? super T> observer);
}
