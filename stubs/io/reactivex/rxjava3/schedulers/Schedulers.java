// Stand-in for RxJava schedulers.
package io.reactivex.rxjava3.schedulers;

import java.util.concurrent.*;

public class Schedulers {
	public static final Executor c = Executors.newCachedThreadPool();
}
