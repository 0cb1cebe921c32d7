package wallet;

import com.chat.redenvelop.model.UserInfo;
import envelope.UserInfoListener;

public interface UserInfoCallback extends UserInfoListener {
	void f(int code, String msg, UserInfo info);

	@Override
	default void onUserInfoResult(int code, String msg, UserInfo info) {
		f(code, msg, info);
	}
}
