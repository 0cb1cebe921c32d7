/*
 * Wraps a Window and tells its callback that a menu panel has closed.
 */
package appcompat;

import android.view.Window;
import androidx.appcompat.view.menu.MenuBuilder;

public class MenuDelegate {
	public Window window;

	public MenuDelegate(Window window) {
		this.window = window;
	}

	public void closeMenu(MenuBuilder menu) {
		window.getCallback().onPanelClosed(108, menu);
	}
}
