// Stand-in for the menu presenter of androidx.appcompat.
package androidx.appcompat.view.menu;

public interface MenuPresenter {
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusClosing);

        boolean onOpenSubMenu(MenuBuilder menu);
    }
}
