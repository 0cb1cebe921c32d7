/*
 * Writes the callback's minutes into the caller's own map as lock_after_minute, then passes the
 * user/lock PUT call and a MultiRoleCallback built from that callback and 6 to the inherited
 * request helper.
 */
package user;

import com.chat.base.base.WKBaseModel;
import com.google.common.base.MultiRoleCallback;
import java.util.Map;

public class UserModel extends WKBaseModel {
	public static final UserModel instance = new UserModel();

	public static UserService api() {
		return createService(UserService.class);
	}

	public void updateLockTime(Map<String, Object> lockParams, androidx.core.util.LockTimeCallback callback) {
		lockParams.put("lock_after_minute", callback.minutes);
		request(api().updateLockTime(lockParams), new MultiRoleCallback(callback, 6));
	}
}
