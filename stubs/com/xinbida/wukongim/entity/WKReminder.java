// Stand-in for IM SDK reminder.
package com.xinbida.wukongim.entity;

public class WKReminder {
	public long reminderID;
	public String channelID;
	public byte channelType;
	public long messageSeq;
	public int type;
	public int isLocate;
	public String text;
	public long version;
	public String messageID;
	public String uid;
	public int done;
	public String data;
	public String publisher;
}
