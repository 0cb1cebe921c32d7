/*
 * Friend search screen. It first loads the friends list and shows each friend as a row. A search
 * replaces the rows with the user it found and shows the apply button only when that user is not
 * yet a friend. Apply sends a friend request for that user, and onStatus reports the outcome as a
 * toast.
 */
package com.chat.uikit.search;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.entity.UserInfoEntity;
import com.google.common.base.MultiRoleCallback;
import java.util.*;
import java.util.stream.Collectors;
import app.callback.CallbackAdapter;
import contacts.FriendCallback;
import searchbinding.AddFriendsBinding;
import support.JsonHelper;
import user.*;

public class AddFriendsActivity extends WKBaseActivity implements FriendCallback {
	public AddFriendsBinding binding;
	public BaseQuickAdapter<SearchUserEntity, Object> adapter;
	public List<UserInfoEntity> friends = new ArrayList<>();
	private SearchUserEntity found;

	@Override
	protected void initView() {
		binding = new AddFriendsBinding(this);
		ui.add(binding.root);
		// Stays hidden until a search finds a non-friend, so found is always set before this can
		// be clicked.
		binding.applyTv.setVisibility(View.GONE);
		binding.applyTv.setOnClickListener(v -> UserModel.instance.request(UserModel.api()
				.applyFriend(JsonHelper.singleEntry("uid", found.data.uid)), new MultiRoleCallback(this, 11)));
		adapter = new BaseQuickAdapter<>(binding.root);
		adapter.listener = new CallbackAdapter((Object) this, 0);
		binding.searchView.setOnEditorActionListener((v, action, event) -> {
			UserModel.instance.request(UserModel.api().search(v.getText().toString()), new MultiRoleCallback(this, 7));
			return true;
		});
		UserModel.instance.request(UserModel.api().friends(), new MultiRoleCallback(this, 10));
	}

	@Override
	public void onList(String msg, List list, int code) {
		if (list == null) {
			showToast(msg);
			return;
		}
		// Kept so that later search results can be checked against it.
		friends = list;
		adapter.setList(friends.stream().map(friend -> new SearchUserEntity(friend, false)).collect(Collectors.toList()));
	}

	@Override
	public void onUserInfo(int code, String msg, UserInfoEntity entity) {
		if (entity == null) {
			showToast(msg);
			return;
		}
		// Friendship is decided by uid: if the found uid is already in friends, the apply button
		// is hidden.
		found = new SearchUserEntity(entity, friends.stream().noneMatch(f -> f.uid.equals(entity.uid)));
		adapter.setList(List.of(found));
		binding.applyTv.setVisibility(found.showApply ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onStatus(int code, int status, String msg) {
		showToast(code == 200 ? "Friend request sent" : msg);
	}
}
