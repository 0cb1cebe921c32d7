/*
 * Renders a serialized EnvelopeDetail from the intent: remark, status, then one line per receiver.
 */
package com.chat.redenvelop;

import com.chat.base.base.WKBaseActivity;
import com.chat.redenvelop.model.EnvelopeDetail;

public class RedEnvelopeDetailActivity extends WKBaseActivity {
	@Override
	protected void initView() {
		EnvelopeDetail detail = (EnvelopeDetail) getIntent().getSerializableExtra("detail");
		ui.text(detail.remark, null);
		ui.text(detail.status, null);
		// Amounts are in cents, so 250 is shown as 2.50.
		detail.receivers.forEach((uid, amount) -> ui.text(uid + ": " + SingleSendActivity.formatAmount(amount), null));
	}
}
