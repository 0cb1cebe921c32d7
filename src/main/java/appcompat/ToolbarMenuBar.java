/*
 * Plain holder that pairs a Toolbar with a Window.Callback and has no behaviour of its own.
 */
package appcompat;

import android.view.Window;
import android.widget.Toolbar;

public class ToolbarMenuBar {
	public Toolbar toolbar;
	public Window.Callback windowCallback;

	public ToolbarMenuBar(Toolbar toolbar, Window.Callback windowCallback) {
		this.toolbar = toolbar;
		this.windowCallback = windowCallback;
	}
}
