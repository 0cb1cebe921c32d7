/*
 * Loads the user named by the uid extra and shows the name, or shows the message as a toast.
 * Settings opens an option picker with one reset option, handled by a CallbackAdapter around this
 * screen.
 */
package com.chat.uikit.user;

import android.widget.TextView;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.entity.UserInfoEntity;
import com.google.common.base.MultiRoleCallback;
import api.UserInfoListener;
import app.callback.CallbackAdapter;
import support.*;
import user.*;

public class UserDetailActivity extends WKBaseActivity implements UserInfoListener {
	public String uid;
	public String groupNo;
	public TextView nameTv;

	@Override
	protected void initView() {
		uid = getIntent().getStringExtra("uid");
		groupNo = getIntent().getStringExtra("groupNo");
		nameTv = ui.text("", null);
		ui.text("Settings", v -> OptionPicker.show((PickerOptions) new CallbackAdapter(this, 0).getAny(),
				new String[]{"Reset member setting"}, new CallbackAdapter((Object) this, 0)));
		UserModel.instance.request(UserModel.api().getUserInfo(uid), new MultiRoleCallback(this, 12));
	}

	@Override
	public void onUserInfo(int code, String msg, UserInfoEntity entity) {
		// Success is judged by whether an entity arrived, not by the code.
		if (entity != null) {
			nameTv.setText(entity.name);
		} else {
			showToast(msg);
		}
	}
}
