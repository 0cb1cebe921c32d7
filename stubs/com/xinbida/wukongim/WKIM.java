// Stand-in for IM SDK: in-memory stores.
package com.xinbida.wukongim;

import com.xinbida.wukongim.entity.*;
import java.util.*;
import java.util.concurrent.*;

public class WKIM {
	private static final WKIM INSTANCE = new WKIM();
	public ChannelManager channelManager = new ChannelManager();
	public ReminderManager reminderManager = new ReminderManager();
	public List<WKMsg> msgManager = new CopyOnWriteArrayList<>();

	public static WKIM getInstance() {
		return INSTANCE;
	}

	public static class ChannelManager {
		public final Map<String, WKChannel> channels = new ConcurrentHashMap<>();

		public void saveOrUpdateChannel(WKChannel channel) {
			channels.put(channel.channelID + ":" + channel.channelType, channel);
		}
	}

	public static class ReminderManager {
		public final Map<Long, WKReminder> reminders = new ConcurrentHashMap<>();

		public void saveOrUpdateReminders(List<WKReminder> list) {
			for (WKReminder reminder : list) {
				reminders.put(reminder.reminderID, reminder);
			}
		}
	}
}
