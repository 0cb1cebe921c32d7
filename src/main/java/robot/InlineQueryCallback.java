/*
 * Receives a single inline query result; this interface has no code or error path.
 */
package robot;

import com.chat.uikit.robot.entity.WKRobotInlineQueryResult;

public interface InlineQueryCallback {
	void onInlineQueryResult(WKRobotInlineQueryResult result);
}
