/*
 * Starts the activity named by the activity property, or the login screen by default, with extras
 * taken from comma-separated k=v pairs. It then idles about a second and prints every TextView's
 * text, depth first.
 */
package app

import android.app.Activity
import android.os.Looper
import android.view.*
import android.widget.TextView
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class Launch : AppHost() {
	@Test
	fun start() {
		val type = Class.forName(System.getProperty("activity", "com.chat.login.ui.WKLoginActivity")).asSubclass(Activity::class.java)
		// An entry without "=" becomes both key and value, because both substring calls return the
		// whole string then.
		val extras = System.getProperty("extras", "").split(",").filter { it.isNotEmpty() }.map { it.substringBefore("=") to it.substringAfter("=") }
		val screen = start(type, *extras.toTypedArray())
		repeat(100) {
			shadowOf(Looper.getMainLooper()).idle()
			Thread.sleep(10)
		}
		print(screen.window.decorView)
	}

	private fun print(view: View) {
		if (view is TextView) println(view.text)
		if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
	}
}
