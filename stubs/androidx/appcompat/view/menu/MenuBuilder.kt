// Stand-in for androidx.appcompat menu builder.
package androidx.appcompat.view.menu

import android.content.Context
import android.view.MenuItem

/**
 * Unlike AndroidX, extends framework builder.
 */
class MenuBuilder(context: Context) : com.android.internal.view.menu.MenuBuilder(context) {
	interface Callback {
		fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean

		fun onMenuModeChange(menu: MenuBuilder)
	}
}
