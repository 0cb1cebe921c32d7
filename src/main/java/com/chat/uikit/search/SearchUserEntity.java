/*
 * Search row that pairs a user with whether the apply button shows; it prints as the user's name.
 */
package com.chat.uikit.search;

import com.chat.base.entity.UserInfoEntity;

public class SearchUserEntity {
	public UserInfoEntity data;
	public boolean showApply;

	public SearchUserEntity(UserInfoEntity data, boolean showApply) {
		this.data = data;
		this.showApply = showApply;
	}

	@Override
	public String toString() {
		return data.name;
	}
}
