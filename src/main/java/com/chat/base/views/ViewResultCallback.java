/*
 * Applies a sex-update result to a MyInfoActivity: code 200 sets its label, and any other code
 * shows a toast.
 */
package com.chat.base.views;

import com.chat.uikit.user.MyInfoActivity;
import callback.ResultCallback;

public class ViewResultCallback implements ResultCallback {
	public Object value;
	public Object target;

	public ViewResultCallback(Object value, int kind, Object target) {
		this.value = value;
		this.target = target;
	}

	@Override
	public void onResult(int code, String msg) {
		MyInfoActivity activity = (MyInfoActivity) target;
		if (code == 200) {
			// A value of 1 picks SEXES[0]; anything else picks SEXES[1].
			activity.sexTv.setText(MyInfoActivity.SEXES[value.equals(1) ? 0 : 1]);
		} else {
			activity.showToast(msg);
		}
	}
}
