/*
 * Group red envelope form. The lucky toggle switches the type between LUCKY and EQUAL_SPLIT, and
 * Send shows a loading dialog while the wallet is requested. The host sets channelId and maxCount
 * before adding the fragment.
 */
package com.chat.redenvelop.fragment;

import android.app.*;
import android.os.Bundle;
import android.view.*;
import com.chat.redenvelop.SingleSendActivity;
import app.callback.CallbackAdapter;
import envelopebinding.SendEnvelopeBinding;
import user.*;

public class SendEnvelopeFragment extends Fragment {
	public SendEnvelopeBinding binding;
	public Dialog loadingDialog;
	public int maxCount;
	/**
	 * EQUAL_SPLIT stays the type until the toggle is checked.
	 */
	public String envelopeType = "EQUAL_SPLIT";
	public String channelId;

	public static double parseAmount(String text) {
		// Delegates so that both envelope screens parse amounts the same way.
		return SingleSendActivity.parseAmount(text);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = new SendEnvelopeBinding(getActivity());
		loadingDialog = new ProgressDialog(getActivity());
		binding.luckyToggle.setText("Lucky");
		binding.luckyToggle.setOnCheckedChangeListener((v, checked) -> envelopeType = checked ? "LUCKY" : "EQUAL_SPLIT");
		binding.text("Send", v -> {
			loadingDialog.show();
			UserModel.instance.request(UserModel.api().wallet(),
					new CallbackAdapter(new CallbackAdapter(this, 0), 5));
		});
		return binding.root;
	}
}
