/*
 * Holder that wraps a single WKMsg in a public field.
 */
package chatitem;

import com.xinbida.wukongim.entity.WKMsg;

public class ChatMsgItem {
	public WKMsg msg;

	public ChatMsgItem(WKMsg msg) {
		this.msg = msg;
	}
}
