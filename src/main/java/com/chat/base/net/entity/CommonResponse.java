/*
 * Server reply envelope with a status code and a message text.
 */
package com.chat.base.net.entity;

public class CommonResponse<T> {
	public int status;
	public String msg;
}
