/*
 * Callback that receives a result code, a message and a UserInfoEntity.
 */
package api;

import com.chat.base.entity.UserInfoEntity;

public interface UserInfoListener {
	void onUserInfo(int code, String msg, UserInfoEntity entity);
}
