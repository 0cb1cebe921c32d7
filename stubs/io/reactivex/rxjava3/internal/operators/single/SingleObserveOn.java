// Stand-in for RxJava SingleObserveOn.
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.*;
import java.util.concurrent.Executor;

public class SingleObserveOn<T> extends Single<T> {
	final Single<T> source;
	final Executor scheduler;

	public SingleObserveOn(Single<T> source, Executor scheduler) {
		this.source = source;
		this.scheduler = scheduler;
	}

	@Override
	public void a(SingleObserver<? super T> observer) {
		source.a(new SingleObserver<T>() {
			@Override
			public void onSuccess(T value) {
				scheduler.execute(() -> observer.onSuccess(value));
			}

			@Override
			public void onError(Throwable error) {
				scheduler.execute(() -> observer.onError(error));
			}
		});
	}
}
