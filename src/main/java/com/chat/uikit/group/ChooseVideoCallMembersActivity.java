/*
 * Member list screen that only sets MembersActivity's kind code to 13.
 */
package com.chat.uikit.group;

public class ChooseVideoCallMembersActivity extends MembersActivity {
	public ChooseVideoCallMembersActivity() {
		super(13);
	}
}
