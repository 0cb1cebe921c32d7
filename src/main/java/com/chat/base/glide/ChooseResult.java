/*
 * Holds one chosen file path, as GroupDetailActivity builds it after an image pick.
 */
package com.chat.base.glide;

public class ChooseResult {
	public String path;

	public ChooseResult(String path) {
		this.path = path;
	}
}
