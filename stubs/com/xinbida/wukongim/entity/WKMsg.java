// Stand-in for IM SDK message.
package com.xinbida.wukongim.entity;

public class WKMsg {
	public String clientMsgNO;
	public String channelID;
	public byte channelType;
	public String fromUID;
	public String content;
	public Object baseContentMsgModel;
}
