// Stand-in for RxJava's Schedulers: c is the I/O pool.
package io.reactivex.rxjava3.schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Schedulers {
    public static final Executor c = Executors.newCachedThreadPool();
}
