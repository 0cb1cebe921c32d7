/*
 * Exercises friend search and friend requests, opening a friend's chat, reminder sync and robot
 * inline queries against the shared server. A few callbacks are called directly to feed null,
 * empty and failing results.
 */
package app

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.callback.CallbackAdapter
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.search.AddFriendsActivity
import com.google.common.base.MultiRoleCallback
import callback.RequestCallback
import com.xinbida.wukongim.WKIM
import org.junit.Assert.*
import org.junit.Test

class FriendsChatTest : AppHost() {
	/**
	 * Setting the text and then firing the done action is what submits the search or the query.
	 */
	private fun enter(edit: EditText, text: String) {
		edit.setText(text)
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
	}

	@Test
	fun addFriendsSearchesAppliesAndOpensFriendChats() {
		server.user("f1", "Fred")
		server.user("u3", "Una")
		me.friends += "f1"
		val screen = start<AddFriendsActivity>()
		val rows = screen.adapter.data
		// Before any search, the list holds only the one existing friend.
		await { rows.size == 1 }
		enter(screen.binding.searchView, "Una")
		await { rows[0].data.name == "Una" && rows[0].showApply }
		assertEquals(1, rows[0].data.type)
		screen.binding.applyTv.performClick()
		awaitToast("Friend request sent")
		// Removing the user here makes the second request below fail with "user not found".
		assertTrue("me" in server.users.remove("u3")!!.applies)
		screen.binding.applyTv.performClick()
		awaitToast("user not found")
		enter(screen.binding.searchView, "Nobody")
		awaitToast("user not found")
		(MultiRoleCallback(screen, 7) as RequestCallback).onSuccess(null)
		screen.binding.root.getChildAt(2).performClick()
		assertNull(started())
		enter(screen.binding.searchView, "f1")
		// For an existing friend the row hides the apply action, and child 2 then opens a chat
		// whose channelId is that uid.
		await { !rows[0].showApply }
		screen.binding.root.getChildAt(2).performClick()
		assertEquals("f1", started()!!.getStringExtra("channelId"))
		rows[0] = null
		// A null row at the clicked position must start nothing.
		CallbackAdapter(screen as Any, 0).onItemClick(screen.adapter, screen.binding.root, 0)
		assertNull(started())
		login("ghost")
		start<AddFriendsActivity>()
		awaitToast("not logged in")
	}

	@Test
	fun chatSyncsRemindersMarkingOwnOnesDone() {
		server.reminders["me"] = listOf(mapOf("id" to 101, "channel_id" to "c1", "publisher" to "me", "text" to "@Me"), mapOf("id" to 102, "publisher" to "f1"))
		start<ChatActivity>("channelId" to "c1")
		val store = WKIM.getInstance().reminderManager.reminders
		await { 102L in store }
		// Reminder 101 was published by me, so it arrives done (1); 102 came from another user and
		// stays 0. The channel and text of 101 are copied too.
		assertEquals(listOf(1, 0, "c1", "@Me"), listOf(store[101]!!.done, store[102]!!.done, store[101]!!.channelID, store[101]!!.text))
		CallbackAdapter(6).onSuccess(listOf<Any>())
		CallbackAdapter(6).dispatchResult(500, "down")
		// An empty sync and a 500 both leave the two stored reminders in place.
		assertEquals(2, store.size)
	}

	@Test
	fun robotInlineQueryShowsResults() {
		server.robots["gif"] = listOf("cat", "dog", "catalog")
		val screen = start<ChatActivity>()
		enter(screen.ui.root.getChildAt(0) as EditText, "@gif cat")
		// Results come back one per line, and dog is left out of a query for cat.
		await { text(screen.resultTv) == "cat\ncatalog" }
		enter(screen.ui.root.getChildAt(0) as EditText, "@nobot cat")
		await { text(screen.resultTv).isEmpty() }
	}
}
