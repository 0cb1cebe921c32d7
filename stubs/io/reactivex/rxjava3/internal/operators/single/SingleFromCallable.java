// Stand-in for RxJava SingleFromCallable.
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.*;
import java.util.concurrent.Callable;

public class SingleFromCallable<T> extends Single<T> {
	final Callable<? extends T> callable;

	public SingleFromCallable(Callable<? extends T> callable) {
		this.callable = callable;
	}

	@Override
	public void a(SingleObserver<? super T> observer) {
		T value;
		try {
			value = callable.call();
		} catch (Exception e) {
			observer.onError(e);
			return;
		}
		observer.onSuccess(value);
	}
}
