// Stand-in for IM SDK channel.
package com.xinbida.wukongim.entity;

public class WKChannel {
	public String channelID;
	public byte channelType;
	public String channelName;
}
