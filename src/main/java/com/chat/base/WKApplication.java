/*
 * Exposes the application instance as a static Context once onCreate has run.
 */
package com.chat.base;

import android.app.Application;
import android.content.Context;

public class WKApplication extends Application {
	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}
}
