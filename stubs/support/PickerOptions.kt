// Stand-in for option picker library options.
package support

import android.content.Context
import android.view.View

class PickerOptions(val context: Context?, cyclic: Boolean) {
	var enabled = false
	var visible = false
	var focusable = false
	var backgroundColor = 0
	var textColor = 0
	var dividerColor = 0
	var view: View? = null
}
