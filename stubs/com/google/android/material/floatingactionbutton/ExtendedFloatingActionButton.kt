// Stand-in for Material extended FAB.
package com.google.android.material.floatingactionbutton

import android.content.Context
import android.widget.Button

/**
 * Unlike Material's, extends Button, not MaterialButton.
 */
class ExtendedFloatingActionButton(context: Context) : Button(context) {
	private fun iconSize() = compoundDrawablesRelative[0]?.intrinsicWidth ?: 0

	fun getCollapsedSize() = iconSize() + paddingTop + paddingBottom

	fun getCollapsedPadding() = (getCollapsedSize() - iconSize()) / 2
}
