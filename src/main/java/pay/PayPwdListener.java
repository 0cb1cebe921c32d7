/*
 * Carries a single-send payment from the password dialog to the server and back. accept sends with
 * itself as the request callback, so the outcome lands in onSuccess or dispatchResult. Each step
 * reads the SingleSendActivity from callback.target.
 */
package pay;

import com.chat.redenvelop.SingleSendActivity;
import com.google.common.base.MultiRoleCallback;
import java.util.Map;
import java.util.function.Consumer;
import callback.RequestCallback;
import user.*;

public class PayPwdListener implements Consumer<String>, RequestCallback {
	public MultiRoleCallback callback;
	public int allPrice;

	public PayPwdListener(MultiRoleCallback callback, int allPrice) {
		this.callback = callback;
		this.allPrice = allPrice;
	}

	/**
	 * Map.of rejects null keys and values, so a null channelId, type, remark or pwd throws
	 * NullPointerException before any request is made.
	 */
	public static void send(String channelId, int channelType, int total, int count, String type, String remark, String pwd,
							RequestCallback callback) {
		UserModel.instance.request(UserModel.api().send(Map.of("channel_id", channelId, "channel_type", channelType,
				"total", total, "count", count, "type", type, "remark", remark, "password", pwd)), callback);
	}

	@Override
	public void accept(String pwd) {
		// Always a one-share EQUAL_SPLIT send on channel type 1 with an empty remark; only the
		// amount and the password vary.
		send(((SingleSendActivity) callback.target).channelId, 1, allPrice, 1, "EQUAL_SPLIT", "", pwd, this);
	}

	@Override
	public void onSuccess(Object result) {
		((SingleSendActivity) callback.target).finish();
	}

	@Override
	public void dispatchResult(int code, String msg) {
		((SingleSendActivity) callback.target).loadingDialog.dismiss();
		((SingleSendActivity) callback.target).showToast(msg);
	}
}
