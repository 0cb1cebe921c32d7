/*
 * Classifies a message as SEND when its fromUID equals the logged-in uid, and as RECEIVED
 * otherwise.
 */
package chatitem;

import com.chat.base.config.ConfigHelper;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.xinbida.wukongim.entity.WKMsg;

public class MsgTypeHelper {
	public static WKChatIteMsgFromType getFromType(WKMsg msg) {
		return ConfigHelper.getUid().equals(msg.fromUID) ? WKChatIteMsgFromType.SEND : WKChatIteMsgFromType.RECEIVED;
	}
}
