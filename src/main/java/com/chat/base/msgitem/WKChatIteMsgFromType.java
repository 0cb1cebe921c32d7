/*
 * Direction of a chat message: sent by the current user, or received.
 */
package com.chat.base.msgitem;

public enum WKChatIteMsgFromType {
	SEND, RECEIVED
}
