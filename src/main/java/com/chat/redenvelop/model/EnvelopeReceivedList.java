/*
 * Page of received envelopes with their total count and summed amount.
 */
package com.chat.redenvelop.model;

import java.util.List;

public class EnvelopeReceivedList {
	public int totalCount;
	public long totalAmount;
	public List<EnvelopeDetail> list;
}
