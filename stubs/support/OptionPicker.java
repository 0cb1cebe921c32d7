// Stand-in for option picker library: a list dialog.
package support;

import android.app.AlertDialog;
import options.OptionSelectListener;

public class OptionPicker {
	public static void show(PickerOptions options, String[] items, OptionSelectListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(options.context)
				.setItems(items, (d, which) -> listener.onOptionSelected(which)).show();
		dialog.getListView().setBackgroundColor(options.backgroundColor);
	}
}
