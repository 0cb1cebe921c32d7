/*
 * Envelope payload with nested packet fields and an opened flag.
 */
package com.chat.redenvelop.model;

public class RedEnvelopContent {
	public Packet packet;
	public boolean opened;

	public static class Packet {
		public String packet_no;
		public String status;
		public String remark;
		public int channel_type;
	}
}
