// Stand-in for Material window insets listener.
package com.google.android.material.internal

import android.view.View
import androidx.core.view.s2_2

interface k0_2 {
	fun K(view: View, insets: s2_2, initialPadding: l0_2): s2_2
}
