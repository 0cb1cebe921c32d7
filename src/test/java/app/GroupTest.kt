/*
 * Covers group detail loading, the order in which a channel and its sync version are saved, square
 * avatar cropping and upload, single-member mute, and paged member lists. The tests read the IM
 * channel store and SyncVersionManager's map directly.
 */
package app

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.BitmapFactory
import app.callback.CallbackAdapter
import com.chat.base.act.WKCropImageActivity
import com.chat.base.glide.ChooseResult
import com.chat.uikit.group.*
import com.google.common.base.MultiRoleCallback
import com.xinbida.wukongim.WKIM
import group.GroupResultCallback
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sync.SyncVersionManager

class GroupTest : AppHost() {
	private val channels = WKIM.getInstance().channelManager.channels
	/**
	 * Versions are keyed by type then key, and every group version in these tests lands under
	 * "30".
	 */
	private val versions = SyncVersionManager.instance.versions

	@Test
	fun groupInfoSavesTheChannelShowsTheNameThenStoresTheVersion() {
		group("g1").version = 7
		val screen = start<GroupDetailActivity>("groupNo" to "g1")
		await { text(screen.nameTv) == "Team" }
		val seen = mutableListOf<Any?>()
		CallbackAdapter(object : GroupResultCallback {
			override fun onGroupResult(code: Int, msg: String?, entity: GroupEntity?) {
				// Captured inside the callback: the g2 channel must already be saved while the
				// version still holds 7 from the screen's own load.
				seen.addAll(listOf("g2:2" in channels, versions["30"]))
			}

			override fun onResult(code: Int, msg: String?) {}
		}, 3).onSuccess(GroupEntity().apply { group_no = "g2"; version = 9 })
		// After the callback, the version becomes 9. So the channel is saved first, the callback
		// runs second and the version is stored last.
		assertEquals(listOf(true, 7L, 9L), seen + versions["30"])
		start<GroupDetailActivity>("groupNo" to "none")
		awaitToast("group not found")
	}

	@Test
	fun groupAvatarIsCroppedSquareAndUploaded() {
		group("g3")
		val screen = start<GroupDetailActivity>("groupNo" to "g3")
		// An empty choice and a choice with an empty path must both start nothing.
		MultiRoleCallback(screen, 0).onChoose(arrayListOf<ChooseResult>())
		MultiRoleCallback(screen, 0).onChoose(arrayListOf(ChooseResult("")))
		assertNull(started())
		screen.tap(1)
		shadowOf(screen).receiveResult(started(), RESULT_OK, Intent().setData(png(40, 20)))
		val crop = started()!!
		val cropped = shadowOf(Robolectric.buildActivity(WKCropImageActivity::class.java, crop).setup().get()).resultIntent
		val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
		BitmapFactory.decodeFile(cropped.getStringExtra("path"), size)
		// The 40x20 picture comes back as 20x20, a square cut on its shorter side.
		assertEquals(listOf(20, 20), listOf(size.outWidth, size.outHeight))
		shadowOf(screen).receiveResult(crop, RESULT_OK, cropped)
		awaitToast("ok")
		// A successful upload stores version 1.
		await { versions["30"] == 1L }
		server.groups.remove("g3")
		shadowOf(screen).receiveResult(crop, RESULT_OK, cropped)
		// With the group removed, the same crop result must end in a "group not found" toast.
		await { ShadowToast.shownToastCount() == 2 && ShadowToast.getTextOfLatestToast() == "group not found" }
	}

	@Test
	fun muteFinishesOnSuccessElseToasts() {
		group("g5", "u5")
		val stranger = start<SingleMuteActivity>("groupNo" to "g5", "uid" to "u6")
		stranger.tap(0)
		awaitToast("not a member of the group")
		assertFalse(stranger.isFinishing)
		val screen = start<SingleMuteActivity>("groupNo" to "g5", "uid" to "u5")
		screen.tap(0)
		await { screen.isFinishing }
		assertTrue("u5" in server.groups["g5"]!!.muted)
	}

	@Test
	fun memberPagesLoadUntilAnEmptyPage() {
		group("g6", *Array(25) { server.user("m$it", "Member $it").uid })
		for (type in listOf(ChooseVideoCallMembersActivity::class.java, DeleteGroupMemberActivity::class.java, TransferOwnerActivity::class.java)) {
			val screen = start(type, "groupNo" to "g6")
			await { screen.adapter.loadMoreModule.status == 3 }
			// Status 3 comes from loadMoreEnd: all 25 rows are loaded and page stops at 3.
			assertEquals(listOf(25, 3), listOf(screen.adapter.data.size, screen.page))
		}
		val missing = start<TransferOwnerActivity>("groupNo" to "none")
		awaitToast("group not found")
		// A missing group toasts and leaves status 2, which comes from loadMoreFail.
		assertEquals(2, missing.adapter.loadMoreModule.status)
	}
}
