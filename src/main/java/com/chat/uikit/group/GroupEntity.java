/*
 * Group record holding the group number, the display name and a version value.
 */
package com.chat.uikit.group;

public class GroupEntity {
	public String group_no;
	public String name;
	public long version;
}
