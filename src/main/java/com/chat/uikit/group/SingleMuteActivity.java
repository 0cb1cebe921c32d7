/*
 * Mutes one member. The Mute entry sends the groupNo and uid extras to the mute API, and a
 * CallbackAdapter wrapping a MultiRoleCallback handles the reply.
 */
package com.chat.uikit.group;

import com.chat.base.base.WKBaseActivity;
import com.google.common.base.MultiRoleCallback;
import app.callback.*;
import user.UserModel;

public class SingleMuteActivity extends WKBaseActivity {
	@Override
	protected void initView() {
		String groupNo = getIntent().getStringExtra("groupNo");
		String uid = getIntent().getStringExtra("uid");
		ui.text("Mute", v -> ChannelModels.instance.request(UserModel.api().mute(groupNo, uid),
				new CallbackAdapter(new MultiRoleCallback(this, 16), 0)));
	}
}
