// Stand-in for option picker library: a list dialog.
package support

import android.app.AlertDialog
import options.OptionSelectListener

object OptionPicker {
	@JvmStatic
	fun show(options: PickerOptions, items: Array<String>, listener: OptionSelectListener) {
		val dialog = AlertDialog.Builder(options.context).setItems(items) { _, which -> listener.onOptionSelected(which) }.show()
		dialog.listView.setBackgroundColor(options.backgroundColor)
	}
}
