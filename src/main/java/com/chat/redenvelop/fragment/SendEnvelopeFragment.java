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
	public String envelopeType = "EQUAL_SPLIT";
	public String channelId;

	public static double parseAmount(String text) {
		return SingleSendActivity.parseAmount(text);
	}

	public static Object amountBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object countBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object numLargerTipBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object numLargerTextBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object hideTipBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object equalSplitTipBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object equalSplitTextBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object luckyTipBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object luckyTextBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object inputNumTipBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object inputNumTextBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object smallestTipBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object smallestTextBinding(SendEnvelopeFragment f) {
		return f.binding;
	}

	public static Object remarkBinding(SendEnvelopeFragment f) {
		return f.binding;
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
