/*
 * User record of uid, name and type whose string form is only the name.
 */
package com.chat.base.entity;

public class UserInfoEntity {
	public String uid;
	public String name;
	public int type;

	@Override
	public String toString() {
		return name;
	}
}
