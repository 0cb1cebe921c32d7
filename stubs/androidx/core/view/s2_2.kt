// Stand-in for androidx.core window insets compat.
package androidx.core.view

import android.graphics.Insets
import android.view.WindowInsets

class s2_2(insets: WindowInsets) {
	val a = I { insets.getInsets(it) }

	fun interface I {
		fun f(typeMask: Int): Insets
	}
}
