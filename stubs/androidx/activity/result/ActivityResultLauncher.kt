// Stand-in for AndroidX activity result launcher.
package androidx.activity.result

import android.app.Activity
import android.content.Intent

class ActivityResultLauncher(private val activity: Activity, private val requestCode: Int) {
	fun launch(intent: Intent) = activity.startActivityForResult(intent, requestCode)
}
