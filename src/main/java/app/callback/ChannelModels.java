/*
 * Shared model that sends a member's group setting change to the server and routes the reply into
 * a ResultCallback.
 */
package app.callback;

import com.chat.base.base.WKBaseModel;
import com.google.common.collect.ImmutableMap;
import callback.ResultCallback;
import user.UserModel;

public class ChannelModels extends WKBaseModel {
	public static final ChannelModels instance = new ChannelModels();

	public void updateSetting(String uid, String groupNo, int setting, int value, ResultCallback callback) {
		// The setting and its value travel as a two-entry map body.
		request(UserModel.api().updateSetting(groupNo, uid, ImmutableMap.of("setting", setting, "value", value)),
				new CallbackAdapter(callback, 0));
	}
}
