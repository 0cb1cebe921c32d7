/*
 * Inline query reply holding the result strings that ChatActivity shows one per line.
 */
package com.chat.uikit.robot.entity;

import java.util.List;

public class WKRobotInlineQueryResult {
	public List<String> results;
}
