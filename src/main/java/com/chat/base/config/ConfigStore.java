/*
 * Thin alias that returns the uid stored through ConfigHelper.
 */
package com.chat.base.config;

public class ConfigStore {
	public static String currentUid() {
		return ConfigHelper.getUid();
	}
}
