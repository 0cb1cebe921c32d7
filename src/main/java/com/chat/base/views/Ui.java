/*
 * Minimal view builder that stacks text views, edit fields and any other views vertically inside
 * one LinearLayout root.
 */
package com.chat.base.views;

import android.content.Context;
import android.view.View;
import android.widget.*;

public class Ui {
	public LinearLayout root;

	public Ui(Context context) {
		root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Returns the same view with its own type, so callers can configure it directly.
	 */
	public <V extends View> V add(V view) {
		root.addView(view);
		return view;
	}

	public TextView text(CharSequence text, View.OnClickListener listener) {
		TextView view = add(new TextView(root.getContext()));
		view.setText(text);
		view.setOnClickListener(listener);
		return view;
	}

	public EditText edit(String hint) {
		EditText view = add(new EditText(root.getContext()));
		view.setHint(hint);
		return view;
	}
}
