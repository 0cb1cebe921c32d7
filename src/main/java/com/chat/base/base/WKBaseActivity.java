package com.chat.base.base;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.chat.base.views.Ui;

import utils.ToastHelper;

public class WKBaseActivity extends Activity {
    public Ui ui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ui = new Ui(this);
        ui.root.setId(1);
        setContentView(ui.root);
    }

    public void showToast(String msg) {
        ToastHelper.INSTANCE.show(msg);
    }

    public void showWebView(String url) {
        ui.add(new WebView(this)).loadUrl(url);
    }
}
