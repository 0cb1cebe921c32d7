/*
 * Login screen with a label and a privacy policy entry whose clicks go to a MultiRoleCallback.
 */
package com.chat.login.ui;

import com.chat.base.base.WKBaseActivity;
import com.google.common.base.MultiRoleCallback;

public class WKLoginActivity extends WKBaseActivity {
	@Override
	protected void initView() {
		ui.text("Log in", null);
		ui.text("Privacy policy", new MultiRoleCallback(this, 22));
	}
}
