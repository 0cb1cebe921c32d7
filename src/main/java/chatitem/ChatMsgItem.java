package chatitem;

import com.xinbida.wukongim.entity.WKMsg;

public class ChatMsgItem {
	public final WKMsg msg;

	public ChatMsgItem(WKMsg msg) {
		this.msg = msg;
	}
}
