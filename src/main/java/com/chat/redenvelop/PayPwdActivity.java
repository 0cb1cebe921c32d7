/*
 * Sets the payment password. Save posts the typed text as a single password entry, and this screen
 * handles the result itself.
 */
package com.chat.redenvelop;

import android.widget.EditText;
import com.chat.base.base.WKBaseActivity;
import app.callback.CallbackAdapter;
import callback.ResultCallback;
import support.JsonHelper;
import user.*;

public class PayPwdActivity extends WKBaseActivity implements ResultCallback {
	@Override
	protected void initView() {
		EditText pwd = ui.edit("Pay password");
		ui.text("Save", v -> UserModel.instance.request(UserModel.api().setPayPwd(
				JsonHelper.singleEntry("password", pwd.getText().toString())), new CallbackAdapter((Object) this, 0)));
	}

	@Override
	public void onResult(int code, String msg) {
		// Success closes the screen; any other code keeps it open and shows the message.
		if (code == 200) {
			finish();
		} else {
			showToast(msg);
		}
	}
}
