// Stand-in for IM SDK: in-memory stores.
package com.xinbida.wukongim

import com.xinbida.wukongim.entity.*
import java.util.concurrent.*

class WKIM {
	@JvmField val channelManager = ChannelManager()
	@JvmField val reminderManager = ReminderManager()
	@JvmField val msgManager: MutableList<WKMsg> = CopyOnWriteArrayList()

	class ChannelManager {
		val channels: MutableMap<String, WKChannel> = ConcurrentHashMap()

		// Only fills this map; the SDK also writes channels to its database.
		fun saveOrUpdateChannel(channel: WKChannel) {
			channels["${channel.channelID}:${channel.channelType}"] = channel
		}
	}

	class ReminderManager {
		val reminders: MutableMap<Long, WKReminder> = ConcurrentHashMap()

		fun saveOrUpdateReminders(list: List<WKReminder>) = list.forEach { reminders[it.reminderID] = it }
	}

	companion object {
		private val instance = WKIM()

		@JvmStatic
		fun getInstance() = instance
	}
}
