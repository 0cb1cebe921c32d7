/*
 * Receives a code, message and UserInfo in the same order as MultiRoleCallback.onUserInfoResult.
 */
package envelope;

import com.chat.redenvelop.model.UserInfo;

public interface UserInfoListener {
	void onUserInfoResult(int code, String msg, UserInfo info);
}
