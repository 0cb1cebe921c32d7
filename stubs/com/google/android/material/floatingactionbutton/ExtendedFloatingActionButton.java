// Stand-in for Material extended FAB.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
	public ExtendedFloatingActionButton(Context context) {
		super(context);
	}

	private int iconSize() {
		Drawable icon = getCompoundDrawablesRelative()[0];
		return icon == null ? 0 : icon.getIntrinsicWidth();
	}

	public int getCollapsedSize() {
		return iconSize() + getPaddingTop() + getPaddingBottom();
	}

	public int getCollapsedPadding() {
		return (getCollapsedSize() - iconSize()) / 2;
	}
}
