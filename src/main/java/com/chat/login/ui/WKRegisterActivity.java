package com.chat.login.ui;

import com.chat.base.base.WKBaseActivity;
import com.google.common.base.b0_2;

public class WKRegisterActivity extends WKBaseActivity {
	@Override
	protected void initView() {
		ui.text("Register", null);
		ui.text("Privacy policy", new b0_2(this, 0));
	}
}
