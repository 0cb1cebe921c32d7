/*
 * Shows the red envelope number from the intent. Tapping it requests that envelope's detail and
 * passes the reply to a MultiRoleCallback.
 */
package com.chat.redenvelop;

import com.chat.base.base.WKBaseActivity;
import com.google.common.base.MultiRoleCallback;
import user.*;

public class BillDetailActivity extends WKBaseActivity {
	@Override
	protected void initView() {
		String packetNo = getIntent().getStringExtra("packet_no");
		ui.text("Red envelope " + packetNo, v -> UserModel.instance.request(
				UserModel.api().detail(packetNo), new MultiRoleCallback(this, 25)));
	}
}
