// Stand-in for RxAndroid's AndroidSchedulers: a() runs work on the main looper.
package io.reactivex.rxjava3.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class AndroidSchedulers {
    public static Executor a() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
