/*
 * Shared test scaffolding: one lazily built ApiServer that every test class reuses, and a base
 * class that points the app at it and logs in as me before each test. Helpers start activities,
 * tap and read views by child index, make images and poll the main looper until a condition holds.
 */
package app

import android.app.*
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.chat.base.WKApplication
import com.chat.base.base.WKBaseActivity
import com.chat.base.config.ConfigHelper
import java.awt.image.BufferedImage
import java.io.File
import java.io.Serializable
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import server.ApiServer

/**
 * This is top-level and lazy, so a single server instance serves every test in the JVM.
 */
val server by lazy { ApiServer() }

@RunWith(RobolectricTestRunner::class)
abstract class AppHost {
	lateinit var me: ApiServer.User

	@Before
	fun host() {
		ConfigHelper.prefs().edit().putString("base_url", server.url()).commit()
		login("me")
		// me is rebound in every test to the server's record for this user, so tests set and check
		// server state through its fields.
		me = server.user("me", "Me")
	}
}

fun <A : Activity> start(type: Class<A>, vararg extras: Pair<String, Serializable>): A {
	val intent = Intent(WKApplication.context, type)
	for ((key, value) in extras) intent.putExtra(key, value)
	// setup() takes the activity through create, start and resume until it is visible, so its
	// views exist when this returns.
	return Robolectric.buildActivity(type, intent).setup().get()
}

inline fun <reified A : Activity> start(vararg extras: Pair<String, Serializable>): A = start(A::class.java, *extras)

fun group(no: String, vararg members: String) = ApiServer.Group(no, "Team").apply {
	this.members += members
	server.groups[no] = this
}

/**
 * Writes a blank RGB image of the given size to a temp PNG and returns the file's Uri; for
 * example, png(40, 20) gives a 40 by 20 picture.
 */
fun png(width: Int, height: Int): Uri = Uri.fromFile(File.createTempFile("image", ".png").also {
	ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it)
})

fun login(uid: String) = ConfigHelper.prefs().edit().putString("uid", uid).commit()

fun WKBaseActivity.tap(child: Int) = ui.root.getChildAt(child).performClick()

fun text(view: View) = (view as TextView).text.toString()

/**
 * Pops the next started intent, so successive calls see successive launches, and null once none
 * remain.
 */
fun started(): Intent? = shadowOf(WKApplication.context as Application).nextStartedActivity

fun startedName() = started()?.component?.className

fun await(done: () -> Boolean) {
	// Runs up to 300 rounds of idling the main looper and sleeping 10 ms, about 3 seconds in all,
	// then fails the test if the condition is still false.
	repeat(300) {
		if (done()) return
		shadowOf(Looper.getMainLooper()).idle()
		Thread.sleep(10)
	}
	assertTrue(done())
}

fun awaitToast(text: String) {
	await { ShadowToast.getTextOfLatestToast() == text }
	// Clearing the toasts keeps a later await from matching this same toast again.
	ShadowToast.reset()
}

fun pick(item: Int) = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
