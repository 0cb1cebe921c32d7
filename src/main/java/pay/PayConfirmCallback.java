/*
 * Takes the password from the pay dialog and sends the envelope request, passing itself as the
 * request callback, so onSuccess or dispatchResult follows each send. Every method fetches the
 * SendEnvelopeFragment from adapter again, so the fragment must still be reachable there when the
 * response arrives.
 */
package pay;

import com.chat.redenvelop.fragment.SendEnvelopeFragment;
import java.util.function.Consumer;
import app.callback.CallbackAdapter;
import callback.RequestCallback;
import utils.ToastHelper;

public class PayConfirmCallback implements Consumer<String>, RequestCallback {
	public CallbackAdapter adapter;
	public int total;
	public int count;

	public PayConfirmCallback(CallbackAdapter adapter, int total, int count) {
		this.adapter = adapter;
		this.total = total;
		this.count = count;
	}

	@Override
	public void accept(String pwd) {
		SendEnvelopeFragment fragment = (SendEnvelopeFragment) adapter.getAny();
		PayPwdListener.send(fragment.channelId, 2, total, count, fragment.envelopeType,
				fragment.binding.remarkEdit.getText().toString(), pwd, this);
	}

	@Override
	public void onSuccess(Object result) {
		SendEnvelopeFragment fragment = (SendEnvelopeFragment) adapter.getAny();
		fragment.loadingDialog.dismiss();
		// The fragment is removed only after a success. On failure it stays open with its inputs,
		// ready for another attempt.
		fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
	}

	@Override
	public void dispatchResult(int code, String msg) {
		((SendEnvelopeFragment) adapter.getAny()).loadingDialog.dismiss();
		ToastHelper.INSTANCE.show(msg);
	}
}
