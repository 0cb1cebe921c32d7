// Stand-in for RxAndroid schedulers.
package io.reactivex.rxjava3.android.schedulers;

import android.os.*;
import java.util.concurrent.Executor;

public class AndroidSchedulers {
	public static Executor a() {
		return new Handler(Looper.getMainLooper())::post;
	}
}
