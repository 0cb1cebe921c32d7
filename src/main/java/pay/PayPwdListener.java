package pay;

import com.chat.base.base.WKBaseModel;
import com.chat.redenvelop.SingleSendActivity;
import com.google.common.base.b0_2;
import java.util.*;
import java.util.function.Consumer;
import callback.RequestCallback;
import user.*;

public class PayPwdListener implements Consumer<String>, RequestCallback {
	public final b0_2 callback;
	public final int allPrice;

	public PayPwdListener(b0_2 callback, int allPrice) {
		this.callback = callback;
		this.allPrice = allPrice;
	}

	public static void send(String channelId, int channelType, int total, int count, String type, String remark, String pwd,
							RequestCallback callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("channel_id", channelId);
		params.put("channel_type", channelType);
		params.put("total", total);
		params.put("count", count);
		params.put("type", type);
		params.put("remark", remark);
		params.put("password", pwd);
		UserModel.instance.request(WKBaseModel.createService(UserService.class).send(params), callback);
	}

	@Override
	public void accept(String pwd) {
		send(((SingleSendActivity) callback.b).channelId, 1, allPrice, 1, "EQUAL_SPLIT", "", pwd, this);
	}

	@Override
	public void onSuccess(Object result) {
		((SingleSendActivity) callback.b).finish();
	}

	@Override
	public void O(int code, String msg) {
		((SingleSendActivity) callback.b).showToast(msg);
	}
}
