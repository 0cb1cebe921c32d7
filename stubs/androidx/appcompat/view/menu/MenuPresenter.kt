// Stand-in for androidx.appcompat menu presenter.
package androidx.appcompat.view.menu

interface MenuPresenter {
	interface Callback {
		fun onCloseMenu(menu: MenuBuilder, allMenusClosing: Boolean)

		fun onOpenSubMenu(menu: MenuBuilder): Boolean
	}
}
