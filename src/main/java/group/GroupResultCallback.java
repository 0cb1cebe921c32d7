/*
 * Reports either a group entity with code and message, or just a code and message.
 */
package group;

import com.chat.uikit.group.GroupEntity;

public interface GroupResultCallback {
	void onGroupResult(int code, String msg, GroupEntity entity);

	void onResult(int code, String msg);
}
