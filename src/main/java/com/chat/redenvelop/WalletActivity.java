/*
 * Wallet screen that shows the balance, hosts the envelope records list in its root, and loads the
 * balance through the wallet API, with replies arriving in onUserInfoResult.
 */
package com.chat.redenvelop;

import android.widget.TextView;
import com.chat.base.base.WKBaseActivity;
import com.chat.redenvelop.fragment.EnvelopeRecordsFragment;
import com.chat.redenvelop.model.UserInfo;
import com.google.common.base.MultiRoleCallback;
import app.callback.CallbackAdapter;
import envelope.UserInfoListener;
import user.*;

public class WalletActivity extends WKBaseActivity implements UserInfoListener {
	public TextView balanceTv;

	@Override
	protected void initView() {
		balanceTv = ui.text("", null);
		ui.text("Refresh", v -> new MultiRoleCallback(this, 0).invoke(null));
		// Adding into ui.root's id works because the base activity sets that id before initView.
		getFragmentManager().beginTransaction().add(ui.root.getId(), new EnvelopeRecordsFragment()).commit();
		reload();
	}

	public void reload() {
		UserModel.instance.request(UserModel.api().wallet(), new CallbackAdapter((Object) this, 5));
	}

	@Override
	public void onUserInfoResult(int code, String msg, UserInfo info) {
		if (code == 200) {
			// account_count is in cents, so 1050 is shown as 10.50.
			balanceTv.setText(SingleSendActivity.formatAmount(info.account_count));
		} else {
			showToast(msg);
		}
	}
}
