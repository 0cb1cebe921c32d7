/*
 * Calls the deregister API and routes the reply through nested CallbackAdapters that wrap this
 * screen.
 */
package com.chat.uikit.user;

import com.chat.base.base.WKBaseActivity;
import app.callback.CallbackAdapter;
import user.*;

public class DeregisterActivity extends WKBaseActivity {
	@Override
	protected void initView() {
		ui.text("Deregister", v -> UserModel.instance.request(UserModel.api().deregister(),
				new CallbackAdapter(new CallbackAdapter((Object) this, 22), 0)));
	}
}
