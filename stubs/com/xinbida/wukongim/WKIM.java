// Stand-in for the IM SDK's entry point: in-memory channel, reminder and message stores.
package com.xinbida.wukongim;

import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.entity.WKReminder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class WKIM {
    private static final WKIM INSTANCE = new WKIM();
    public final ChannelManager channelManager = new ChannelManager();
    public final ReminderManager reminderManager = new ReminderManager();
    public final List<WKMsg> msgManager = new CopyOnWriteArrayList<>();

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
