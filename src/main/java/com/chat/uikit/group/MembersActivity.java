/*
 * Base class for paged group member lists. Subclasses fix a kind code that is passed to the
 * load-more callback. Pages of 20 members are requested by groupNo, and the results feed the
 * adapter and its load-more state.
 */
package com.chat.uikit.group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.base.base.WKBaseActivity;
import com.google.common.base.MultiRoleCallback;
import java.util.List;
import app.callback.*;
import user.UserModel;

public abstract class MembersActivity extends WKBaseActivity implements ListResultCallback {
	public int page = 1;
	public String groupNo;
	public BaseQuickAdapter<Object, Object> adapter;
	private int kind;

	protected MembersActivity(int kind) {
		this.kind = kind;
	}

	@Override
	protected void initView() {
		groupNo = getIntent().getStringExtra("groupNo");
		adapter = new BaseQuickAdapter<>(ui.root);
		adapter.getLoadMoreModule().listener = new MultiRoleCallback(this, kind);
		loadData();
	}

	public void loadData() {
		ChannelModels.instance.request(UserModel.api().members(groupNo, page, 20), new CallbackAdapter((Object) this, 2));
	}

	@Override
	public void onListResult(String msg, List list, int code) {
		// There are three outcomes. A null list shows the message and marks the load as failed. An
		// empty list ends loading. Otherwise the rows are appended and the load completes.
		if (list == null) {
			showToast(msg);
			adapter.getLoadMoreModule().loadMoreFail();
		} else if (list.isEmpty()) {
			adapter.getLoadMoreModule().loadMoreEnd(false);
		} else {
			adapter.addData(list);
			adapter.getLoadMoreModule().loadMoreComplete();
		}
	}
}
