// Stand-in for option picker library options.
package support;

import android.content.Context;
import android.view.View;

public class PickerOptions {
	public final Context context;
	public boolean enabled;
	public boolean visible;
	public boolean focusable;
	public int backgroundColor;
	public int textColor;
	public int dividerColor;
	public View view;

	public PickerOptions(Context context, boolean cyclic) {
		this.context = context;
	}
}
