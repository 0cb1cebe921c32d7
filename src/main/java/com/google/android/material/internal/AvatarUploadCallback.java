/*
 * Hands each upload result to a new kind-0 MultiRoleCallback, which reads activity as a
 * PerfectUserInfoActivity and refreshes its avatar on status 200.
 */
package com.google.android.material.internal;

import com.google.common.base.MultiRoleCallback;
import common.OnResultCallback;

public class AvatarUploadCallback implements OnResultCallback {
	public Object activity;

	public AvatarUploadCallback(Object activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg) {
		new MultiRoleCallback(this, 0).onResult(code, msg);
	}
}
