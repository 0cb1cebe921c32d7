// Stand-in for RxJava SingleSubscribeOn.
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.*;
import java.util.concurrent.Executor;

public class SingleSubscribeOn<T> extends Single<T> {
	final Single<T> source;
	final Executor scheduler;

	public SingleSubscribeOn(Single<T> source, Executor scheduler) {
		this.source = source;
		this.scheduler = scheduler;
	}

	@Override
	public void a(SingleObserver<? super T> observer) {
		scheduler.execute(() -> source.a(observer));
	}
}
