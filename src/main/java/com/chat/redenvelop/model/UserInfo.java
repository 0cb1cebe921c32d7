/*
 * Wallet state: whether a new payment password is set, and the balance in cents.
 */
package com.chat.redenvelop.model;

public class UserInfo {
	public boolean password_new_set;
	public long account_count;
}
