/*
 * One-to-one red envelope screen that also holds shared money helpers. Entered text is parsed,
 * converted to integer cents, and rendered back with two decimals. Send shows a loading dialog and
 * starts a wallet request.
 */
package com.chat.redenvelop;

import android.app.*;
import android.view.View;
import com.chat.base.base.WKBaseActivity;
import com.google.common.base.MultiRoleCallback;
import app.callback.CallbackAdapter;
import envelopebinding.SingleSendBinding;
import java.math.BigDecimal;
import user.*;

public class SingleSendActivity extends WKBaseActivity {
	public SingleSendBinding binding;
	public Dialog loadingDialog;
	public String channelId;

	public static double parseAmount(String text) {
		// Empty input counts as 0 instead of throwing.
		return text.isEmpty() ? 0 : Double.parseDouble(text);
	}

	public static int toCents(double amount) {
		// BigDecimal.valueOf uses the double's decimal text, so 12.34 becomes exactly 1234 cents.
		return BigDecimal.valueOf(amount).movePointRight(2).intValue();
	}

	public static String formatAmount(long cents) {
		return String.format("%.2f", cents / 100.0);
	}

	@Override
	protected void initView() {
		channelId = getIntent().getStringExtra("channelId");
		loadingDialog = new ProgressDialog(this);
		binding = new SingleSendBinding(this);
		ui.add(binding.root);
		binding.errorTv.setVisibility(View.GONE);
		ui.text("Send", v -> {
			loadingDialog.show();
			UserModel.instance.request(UserModel.api().wallet(), new CallbackAdapter(new MultiRoleCallback(this, 0), 5));
		});
	}
}
