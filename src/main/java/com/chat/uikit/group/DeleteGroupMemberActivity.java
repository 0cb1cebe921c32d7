/*
 * Member list screen that only sets MembersActivity's kind code to 14.
 */
package com.chat.uikit.group;

public class DeleteGroupMemberActivity extends MembersActivity {
	public DeleteGroupMemberActivity() {
		super(14);
	}
}
