/*
 * Drives the login, profile, lock, password, deregister, error-log and pay-password screens
 * against the shared server from AppHost. Each test taps views by child index, then awaits the
 * server state, label or toast the action should produce. Some tests call result callbacks
 * directly to reach failure branches.
 */
package app

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import app.callback.CallbackAdapter
import com.chat.base.WKApplication
import com.chat.base.config.ConfigHelper
import com.chat.login.ui.*
import com.chat.redenvelop.PayPwdActivity
import com.chat.uikit.setting.*
import com.chat.uikit.user.*
import com.google.android.material.internal.AvatarUploadCallback
import com.google.common.base.MultiRoleCallback
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccountTest : AppHost() {
	@Test
	fun privacyLinkShowsThePage() {
		// Both the login and register screens must load the privacy page into the web view at
		// child 2 when child 1 is tapped.
		for (screen in listOf(start<WKLoginActivity>(), start<WKRegisterActivity>())) {
			screen.tap(1)
			assertEquals("https://app.sample.example/privacy.html", shadowOf(screen.ui.root.getChildAt(2) as WebView).lastLoadedUrl)
		}
	}

	@Test
	fun avatarUploadShowsTheAvatar() {
		val screen = start<PerfectUserInfoActivity>()
		screen.binding.avatarLayout.avatarIv.performClick()
		// started() pops the picker intent that the avatar click launched, so the 4x4 PNG arrives
		// as that request's result.
		shadowOf(screen).receiveResult(started(), RESULT_OK, Intent().setData(png(4, 4)))
		await { screen.binding.avatarLayout.avatarIv.drawable != null }
		assertEquals(View.GONE, screen.binding.avatarHintTv.visibility)
		// Drives the failure path straight into the upload callback; a 500 must surface its
		// message as a toast.
		MultiRoleCallback(AvatarUploadCallback(screen), 0).onResult(500, "upload failed")
		awaitToast("upload failed")
	}

	@Test
	fun sexAndLockPickersSendAndShowTheChoice() {
		val info = start<MyInfoActivity>()
		// withIndex pairs picker rows with the expected sex: row 0 gives 1, and rows 1 and 2 give
		// 0. The label then reads SEXES[1 - sex], so sex 1 shows SEXES[0].
		for ((position, sex) in listOf(1, 0, 0).withIndex()) {
			// Resetting to -1 before each pick makes the await prove a fresh server update, not a
			// value left over from the previous round.
			me.sex = -1
			info.sexTv.performClick()
			pick(position)
			await { me.sex == sex && text(info.sexTv) == MyInfoActivity.SEXES[1 - sex] }
		}
		val lock = start<LockSettingActivity>()
		// Rows 0 to 5 give 0, 1, 5, 30, 60 and 0 minutes. Zero is labelled Off and the others "N
		// min".
		for ((position, minutes) in listOf(0, 1, 5, 30, 60, 0).withIndex()) {
			me.lockMinutes = -1
			lock.lockTv.performClick()
			pick(position)
			await { me.lockMinutes == minutes && text(lock.lockTv) == if (minutes == 0) "Off" else "$minutes min" }
		}
	}

	@Test
	fun userDetailShowsTheNameAndStoresTheSetting() {
		server.user("u2", "Bob")
		group("g1", "u2")
		val screen = start<UserDetailActivity>("uid" to "u2", "groupNo" to "g1")
		await { text(screen.nameTv) == "Bob" }
		screen.tap(1)
		pick(0)
		// Picking row 0 must store 0 under the key u2:0 in the group's settings.
		await { server.groups["g1"]!!.settings["u2:0"] == 0 }
	}

	@Test
	fun failuresShowTheServerMessage() {
		// With a uid that has no server user, each request below is expected to toast "not logged
		// in" and leave the labels at their defaults.
		login("ghost")
		start<UserDetailActivity>("uid" to "u2")
		awaitToast("not logged in")
		val lock = start<LockSettingActivity>()
		CallbackAdapter(lock as Any, 20).onOptionSelected(1)
		awaitToast("not logged in")
		val info = start<MyInfoActivity>()
		CallbackAdapter(info as Any, 23).onOptionSelected(0)
		awaitToast("not logged in")
		assertEquals("Lock screen Sex", text(lock.lockTv) + " " + text(info.sexTv))
	}

	@Test
	fun passwordChangeAndDeregisterLogOutOnSuccessOnly() {
		me.password = "old"
		val pwd = start<UpdateLoginPwdActivity>()
		(pwd.ui.root.getChildAt(1) as EditText).setText("new")
		pwd.tap(2)
		awaitToast("old password is wrong")
		(pwd.ui.root.getChildAt(0) as EditText).setText("old")
		pwd.tap(2)
		// Only the correct old password changes the password, and success also logs out by
		// clearing the stored uid.
		await { ConfigHelper.getUid().isEmpty() && me.password == "new" }
		val screen = start<DeregisterActivity>()
		screen.tap(0)
		// The password change above already logged out, so this first deregister attempt must
		// fail.
		awaitToast("not logged in")
		login("me")
		screen.tap(0)
		await { ConfigHelper.getUid().isEmpty() && !server.users.containsKey("me") }
		assertEquals(WKLoginActivity::class.java.name, startedName())
	}

	@Test
	fun errorLogsShowTheFileAndClose() {
		File(WKApplication.context.filesDir, "error_logs.txt").writeText("crash at 1")
		val screen = start<ErrorLogsActivity>()
		assertEquals("crash at 1", text(screen.ui.root.getChildAt(1)))
		screen.tap(0)
		assertTrue(screen.isFinishing)
	}

	@Test
	fun payPasswordIsSet() {
		val screen = start<PayPwdActivity>("modify" to "false")
		(screen.ui.root.getChildAt(0) as EditText).setText("123456")
		screen.tap(1)
		await { screen.isFinishing }
		assertEquals("123456", me.payPassword)
	}
}
