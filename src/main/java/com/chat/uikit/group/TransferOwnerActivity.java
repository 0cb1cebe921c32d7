/*
 * Member list screen that only sets MembersActivity's kind code to 0.
 */
package com.chat.uikit.group;

public class TransferOwnerActivity extends MembersActivity {
	public TransferOwnerActivity() {
		super(0);
	}
}
