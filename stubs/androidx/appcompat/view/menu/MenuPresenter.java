// Stand-in for androidx.appcompat menu presenter.
package androidx.appcompat.view.menu;

public interface MenuPresenter {
	interface Callback {
		void onCloseMenu(MenuBuilder menu, boolean allMenusClosing);

		boolean onOpenSubMenu(MenuBuilder menu);
	}
}
