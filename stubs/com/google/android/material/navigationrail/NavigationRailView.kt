// Stand-in for Material navigation rail.
package com.google.android.material.navigationrail

import android.content.Context
import android.view.View

/**
 * Unlike Material's, extends plain View.
 */
class NavigationRailView(context: Context) : View(context) {
	var paddingTopSystemWindowInsets: Boolean? = null
	var paddingBottomSystemWindowInsets: Boolean? = null
	var paddingStartSystemWindowInsets: Boolean? = null
}
