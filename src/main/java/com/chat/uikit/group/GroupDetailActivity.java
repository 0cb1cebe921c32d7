/*
 * Loads the group by groupNo and shows its name. Picker results under request code 1 are wrapped
 * as ChooseResult and passed to a MultiRoleCallback. Any other result supplies a file path that is
 * uploaded as the group avatar.
 */
package com.chat.uikit.group;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.glide.ChooseResult;
import com.google.common.base.MultiRoleCallback;
import java.io.File;
import java.util.ArrayList;
import app.callback.*;
import group.GroupResultCallback;
import user.UserModel;

public class GroupDetailActivity extends WKBaseActivity implements GroupResultCallback {
	public String groupNo;
	public TextView nameTv;
	public ActivityResultLauncher cropLauncher;

	@Override
	protected void initView() {
		groupNo = getIntent().getStringExtra("groupNo");
		cropLauncher = new ActivityResultLauncher(this, 2);
		nameTv = ui.text("", null);
		ui.text("Group avatar", v -> pickImage());
		load();
	}

	public void load() {
		ChannelModels.instance.request(UserModel.api().group(groupNo), new CallbackAdapter((Object) this, 3));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker returns no data, so nothing happens.
		if (data == null) {
			return;
		}
		if (requestCode == 1) {
			ArrayList<ChooseResult> result = new ArrayList<>();
			result.add(new ChooseResult(data.getData().getPath()));
			new MultiRoleCallback(this, 0).onChoose(result);
			return;
		}
		// Reads the file from the "path" extra, the same key WKCropImageActivity uses for its
		// output.
		ChannelModels.instance.request(UserModel.api().uploadAvatar(groupNo,
				image(Uri.fromFile(new File(data.getStringExtra("path"))))), new CallbackAdapter((Object) this, 4));
	}

	@Override
	public void onGroupResult(int code, String msg, GroupEntity entity) {
		if (entity != null) {
			nameTv.setText(entity.name);
		} else {
			showToast(msg);
		}
	}

	@Override
	public void onResult(int code, String msg) {
		// Any status reply shows its message and then fetches the group again.
		showToast(msg);
		load();
	}
}
