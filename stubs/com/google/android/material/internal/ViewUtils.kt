// Stand-in for Material view utilities: the window insets listener and relative padding.
package com.google.android.material.internal

import android.view.View
import androidx.core.view.WindowInsetsCompat

object ViewUtils {
	fun isLayoutRtl(view: View) = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

	interface OnApplyWindowInsetsListener {
		fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat, initialPadding: RelativePadding): WindowInsetsCompat
	}

	class RelativePadding {
		var start = 0
		var top = 0
		var end = 0
		var bottom = 0
	}
}
