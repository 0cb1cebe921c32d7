/*
 * Base screen that installs a vertical Ui layout as its content, then lets subclasses fill it
 * through initView. It also provides toasts, an image picker under request code 1, upload bodies
 * read from a content Uri, and an inline WebView.
 */
package com.chat.base.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import com.chat.base.views.Ui;
import java.io.*;
import okhttp3.*;
import utils.ToastHelper;

public class WKBaseActivity extends Activity {
	public Ui ui;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ui = new Ui(this);
		// The id must be set before initView, because subclasses add fragments into the root by
		// ui.root.getId().
		ui.root.setId(1);
		setContentView(ui.root);
		initView();
	}

	protected void initView() {
	}

	public void showToast(String msg) {
		ToastHelper.INSTANCE.show(msg);
	}

	public void pickImage() {
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
	}

	public RequestBody image(Uri uri) {
		try (InputStream in = getContentResolver().openInputStream(uri)) {
			return RequestBody.create(MediaType.parse("image/*"), in.readAllBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void showWebView(String url) {
		ui.add(new WebView(this)).loadUrl(url);
	}
}
