// Stand-in for androidx.core window insets compat.
package androidx.core.view

import android.view.WindowInsets

class WindowInsetsCompat(private val insets: WindowInsets) {
	fun getInsets(typeMask: Int) = insets.getInsets(typeMask)

	object Type {
		fun systemBars() = WindowInsets.Type.systemBars()
	}
}
