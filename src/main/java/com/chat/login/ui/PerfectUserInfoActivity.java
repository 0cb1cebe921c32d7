/*
 * Profile completion screen whose avatar opens the image picker, then uploads the picked image
 * through UserModel when the picker returns.
 */
package com.chat.login.ui;

import android.content.Intent;
import com.chat.base.base.WKBaseActivity;
import com.google.android.material.internal.AvatarUploadCallback;
import app.callback.CallbackAdapter;
import loginbinding.PerfectUserInfoBinding;
import user.*;

public class PerfectUserInfoActivity extends WKBaseActivity {
	public PerfectUserInfoBinding binding;

	@Override
	protected void initView() {
		binding = new PerfectUserInfoBinding(this);
		ui.add(binding.root);
		binding.avatarLayout.avatarIv.setMinimumHeight(120);
		binding.avatarLayout.avatarIv.setOnClickListener(v -> pickImage());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick returns no data, so no upload is sent.
		if (data == null) {
			return;
		}
		// Every result that carries data is uploaded, whatever its request or result code.
		UserModel.instance.request(UserModel.api().uploadAvatar(image(data.getData())),
				new CallbackAdapter(new AvatarUploadCallback(this), 28));
	}
}
