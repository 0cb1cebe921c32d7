/*
 * Reads app settings from the wk_config preferences: the base URL, the current uid, and avatar
 * URLs built from the base URL.
 */
package com.chat.base.config;

import android.content.SharedPreferences;
import com.chat.base.WKApplication;

public class ConfigHelper {
	public static SharedPreferences prefs() {
		return WKApplication.context.getSharedPreferences("wk_config", 0);
	}

	public static String getBaseUrl() {
		return prefs().getString("base_url", "http://localhost/");
	}

	public static String getUid() {
		// Returns an empty string after logout removes the key.
		return prefs().getString("uid", "");
	}

	public static String getAvatarUrl(String uid, byte channelType) {
		return getBaseUrl() + "users/" + uid + "/avatar";
	}
}
