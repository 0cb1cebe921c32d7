// Stand-in for Material view utilities.
package com.google.android.material.internal

import android.view.View

object m0_2 {
	fun g(view: View) = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
