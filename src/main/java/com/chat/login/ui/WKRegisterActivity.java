package com.chat.login.ui;

import android.os.Bundle;
import com.chat.base.base.WKBaseActivity;
import com.google.common.base.b0_2;

public class WKRegisterActivity extends WKBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ui.text("Register", null);
		ui.text("Privacy policy", new b0_2(this, 0));
	}
}
