/*
 * Receives a status, one user entity or a list. Note that onList takes msg first and code last.
 */
package contacts;

import com.chat.base.entity.UserInfoEntity;
import java.util.List;

public interface FriendCallback {
	void onStatus(int code, int status, String msg);

	void onUserInfo(int code, String msg, UserInfoEntity entity);

	void onList(String msg, List list, int code);
}
