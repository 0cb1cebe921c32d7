/*
 * Password change screen. Save sends the old and new passwords as a two-entry map, and nested
 * CallbackAdapters wrapping this screen handle the reply.
 */
package com.chat.uikit.user;

import android.widget.EditText;
import com.chat.base.base.WKBaseActivity;
import com.google.common.collect.ImmutableMap;
import app.callback.CallbackAdapter;
import user.*;

public class UpdateLoginPwdActivity extends WKBaseActivity {
	@Override
	protected void initView() {
		EditText oldPwd = ui.edit("Old password");
		EditText newPwd = ui.edit("New password");
		ui.text("Save", v -> UserModel.instance.request(UserModel.api().updatePwd(
						ImmutableMap.of("old_password", oldPwd.getText().toString(), "new_password", newPwd.getText().toString())),
				new CallbackAdapter(new CallbackAdapter((Object) this, 21), 0)));
	}
}
