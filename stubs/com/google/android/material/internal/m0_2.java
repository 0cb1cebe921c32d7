// Stand-in for Material view utilities.
package com.google.android.material.internal;

import android.view.View;

public class m0_2 {
	public static boolean g(View view) {
		return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}
}
