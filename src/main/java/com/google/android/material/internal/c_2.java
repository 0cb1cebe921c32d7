package com.google.android.material.internal;

import com.google.common.base.b0_2;
import common.OnResultCallback;

public class c_2 implements OnResultCallback {
	public Object b;

	public c_2(Object b) {
		this.b = b;
	}

	@Override
	public void onResult(int code, String msg) {
		new b0_2(this, 0).onResult(code, msg);
	}
}
