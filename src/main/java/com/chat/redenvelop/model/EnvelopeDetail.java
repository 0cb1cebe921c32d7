/*
 * Serializable envelope record passed through intents; receivers maps each uid to its amount in
 * cents.
 */
package com.chat.redenvelop.model;

import java.io.Serializable;
import java.util.Map;

public class EnvelopeDetail implements Serializable {
	public String packet_no;
	public String sender;
	public String status;
	public String remark;
	public Map<String, Integer> receivers;
}
