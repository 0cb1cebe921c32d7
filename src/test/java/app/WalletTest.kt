/*
 * Exercises sending private and group envelopes, opening them from a chat and from a bill, the
 * open callback's choice between dialog and detail screen, the wallet screens, and the rules
 * checked before paying. Amounts are typed in whole units, but balances and shares are kept in
 * hundredths, so three envelopes of 2.00 take 600 from 1000.
 */
package app

import android.app.*
import android.os.Looper
import android.widget.*
import app.callback.CallbackAdapter
import chatitem.ChatMsgItem
import com.chat.redenvelop.*
import com.chat.redenvelop.fragment.*
import com.chat.redenvelop.model.*
import com.chat.uikit.chat.ChatActivity
import com.google.common.base.MultiRoleCallback
import com.xinbida.wukongim.WKIM
import com.xinbida.wukongim.entity.WKMsg
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.*
import redenvelope.provider.RedEnvelopeOpenCallback
import server.ApiServer
import wallet.UserInfoCallback

class WalletTest : AppHost() {
	private fun dialog(): AlertDialog {
		// Skipping ProgressDialog keeps the loading spinner from being taken for the password
		// prompt.
		await { getLatestAlertDialog().let { it != null && it !is ProgressDialog } }
		return getLatestAlertDialog()
	}

	private fun pay(pwd: String) {
		dialog().findViewById<EditText>(android.R.id.edit)!!.setText(pwd)
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
		// reset forgets the answered dialog, so the next dialog() call waits for a new one.
		reset()
	}

	private fun chat(channel: String, type: Int): ChatActivity {
		me.payPassword = "123456"
		me.balance = 1000
		// A balance of 1000 is 10.00. tap(2) opens the envelope sender, which is its own screen in
		// private chats and a fragment in group chats.
		return start<ChatActivity>("channelId" to channel, "channelType" to type.toByte(), "memberCount" to 3).apply { tap(2) }
	}

	private fun ChatActivity.fragment(amount: String, count: String, lucky: Boolean): SendEnvelopeFragment {
		// Idling lets the fragment transaction commit before fragments[0] is read.
		shadowOf(Looper.getMainLooper()).idle()
		return (fragmentManager.fragments[0] as SendEnvelopeFragment).apply {
			binding.amountEdit.setText(amount)
			binding.countEdit.setText(count)
			binding.luckyToggle.isChecked = lucky
		}
	}

	private fun sendGroupEnvelope(channel: String): ApiServer.Envelope {
		val fragment = chat(channel, 2).fragment("2.00", "3", false)
		fragment.binding.remarkEdit.setText(channel)
		fragment.binding.root.getChildAt(5).performClick()
		pay("123456")
		// Three envelopes of 2.00 without lucky cost 6.00, leaving 400 of 1000.
		await { !fragment.isAdded && me.balance == 400L }
		return server.envelopes.values.first { it.remark == channel }
	}

	@Test
	fun privateEnvelopeIsSentFromItsScreen() {
		val chat = chat("u7", 1)
		val screen = Robolectric.buildActivity(SingleSendActivity::class.java, started()).setup().get()
		screen.binding.amountEt.setText("1.50")
		screen.tap(1)
		pay("123456")
		// Sending 1.50 leaves 850, and the envelope must appear as a message in the u7 channel.
		await { screen.isFinishing && me.balance == 850L }
		assertTrue(WKIM.getInstance().msgManager.any { it.channelID == "u7" })
	}

	@Test
	fun groupEnvelopeIsSentThenOpenedFromTheChatAndItsBill() {
		val envelope = sendGroupEnvelope("g2")
		val packetNo = envelope.packet_no
		// A fixed split gives every share the same 200.
		assertEquals(listOf(200, 200, 200), envelope.shares)
		server.user("u8", "Ann")
		login("u8")
		val chat = start<ChatActivity>("channelId" to "g2", "channelType" to 2.toByte())
		val amount = chat.msgList.getChildAt(2)
		amount.performClick()
		// Two taps before answering must still grant one share only, so the balance ends at 200,
		// not 400.
		amount.performClick()
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
		await { text(amount) == "g2 (ONGOING)" && server.users["u8"]!!.balance == 200L }
		assertEquals(packetNo, (started()!!.getSerializableExtra("detail") as EnvelopeDetail).packet_no)
		assertTrue(chat.provider.isOpening)
		// isOpening stays set until one second of looper time has passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
		assertFalse(chat.provider.isOpening)
		val bill = start<BillDetailActivity>("packet_no" to packetNo).apply { tap(0) }
		await { shadowOf(bill).peekNextStartedActivity() != null }
		// Tapping on the bill screen opens the detail with each receiver and the share they got.
		assertEquals(mapOf("u8" to 200), (started()!!.getSerializableExtra("detail") as EnvelopeDetail).receivers)
		start<BillDetailActivity>("packet_no" to "none").tap(0)
		awaitToast("envelope not found")
	}

	@Test
	fun openCallbackBranches() {
		val chat = start<ChatActivity>()
		// sender or receiver, channel type, ONGOING or not, received before, dialog or detail screen
		for (case in listOf("s1-nv", "s2Oyv", "s2Ond", "s2-nv", "r1-yv", "r1-nd", "r2Oyv", "r2Ond", "r2-nv")) {
			// For example, s2Ond is a sender in channel type 2, ongoing and not yet received, and
			// it expects the dialog. Across the table, the dialog appears only for an envelope not
			// yet received that is either ongoing or, in channel type 1, sent by someone else.
			val envelope = RedEnvelopContent().apply {
				packet = RedEnvelopContent.Packet().apply { channel_type = case[1] - '0'; status = if (case[2] == 'O') "ongoing" else "" }
				opened = case[3] == 'y'
			}
			val detail = EnvelopeDetail().apply { receivers = if (envelope.opened) mapOf("me" to 1) else mapOf() }
			// reset clears the last dialog so each case sees only its own.
			reset()
			RedEnvelopeOpenCallback(chat.provider, ImageView(chat), ChatMsgItem(WKMsg().apply { fromUID = if (case[0] == 's') "me" else "u9" }),
					envelope, ImageView(chat), TextView(chat)).onSuccess(detail)
			val detailScreen = RedEnvelopeDetailActivity::class.java.name
			assertEquals(case, if (case[4] == 'd') "true null" else "false $detailScreen", "${getLatestAlertDialog() != null} ${startedName()}")
		}
		chat.provider.isOpening = true
		// Null views suffice for the failure path, which must toast the message and clear
		// isOpening.
		RedEnvelopeOpenCallback(chat.provider, null, null, null, null, null).dispatchResult(404, "envelope not found")
		awaitToast("envelope not found")
		assertFalse(chat.provider.isOpening)
	}

	@Test
	fun walletShowsBalanceAndReceivedEnvelopes() {
		server.envelopes["w1"] = ApiServer.Envelope("w1", "Sam", null).apply { receivers["me"] = 250 }
		me.balance = 1234
		val screen = start<WalletActivity>()
		val records = screen.fragmentManager.fragments[0] as EnvelopeRecordsFragment
		// 1234 hundredths show as 12.34, and the 250 received shows as 2.50.
		await { text(screen.balanceTv) == "12.34" && records.adapter.data.size == 1 }
		assertEquals(listOf("Sam: 2.50", "1 received", "2.50"), listOf(records.adapter.data[0], text(records.binding.receivedNumText), text(records.binding.totalAmountText)))
		me.balance = 99
		screen.tap(1)
		await { text(screen.balanceTv) == "0.99" }
		val received = CallbackAdapter(records, 10)
		// An empty page ends loading (3), a null page completes it (1), and a failure below marks
		// it failed (2).
		val states = listOf(EnvelopeReceivedList(), null).map { received.onSuccess(it); records.adapter.loadMoreModule.status }
		received.dispatchResult(500, "down")
		awaitToast("down")
		assertEquals(listOf(3, 1, 2), states + records.adapter.loadMoreModule.status)
	}

	@Test
	fun sendRules() {
		val fragment = chat("g5", 2).fragment("", "", false)
		val rules = CallbackAdapter(fragment, 0)
		val wallet = UserInfo().apply { password_new_set = true; account_count = 600 }
		// amount, count, lucky, the tip shown (none: the pay dialog opens)
		for (case in listOf("1.00/4//At most 3 envelopes", "2.01/3//Wallet balance is not enough", "2.00/3//", "2.00///Enter the number of envelopes", "6.10/3/y/Wallet balance is not enough",
				"6.00//y/Enter the number of envelopes", "6.00/x/y/Enter the number of envelopes", "0.02/3/y/Each envelope needs at least 0.01", "0.03/3/y/")) {
			// Without lucky the amount is per envelope, so 2.01 × 3 = 6.03 exceeds the
			// 600-hundredth balance and a count of 4 exceeds the limit of 3. With lucky the amount
			// is the total: 6.10 exceeds the balance, 0.02 over 3 falls under 0.01 each, and 0.03
			// just fits.
			val (amount, count, lucky, tip) = case.split("/")
			fragment.binding.apply { amountEdit.setText(amount); countEdit.setText(count); luckyToggle.isChecked = lucky.isNotEmpty(); tipText.text = "" }
			fragment.loadingDialog.show()
			reset()
			rules.onUserInfoResult(200, "", wallet)
			val paying = tip.isEmpty()
			// A tip hides the loading dialog and opens no prompt, while a pass keeps loading shown
			// and opens the pay dialog.
			assertEquals(case, "$tip $paying $paying", "${text(fragment.binding.tipText)} ${fragment.loadingDialog.isShowing} ${getLatestAlertDialog() != null}")
		}
		fragment.maxCount = 0
		fragment.binding.apply { amountEdit.setText("0.01"); countEdit.setText("40"); luckyToggle.isChecked = false }
		rules.onUserInfoResult(200, "", wallet)
		// With maxCount 0, forty envelopes of 0.01 pass with no count tip.
		assertEquals("", text(fragment.binding.tipText))
		rules.onUserInfoResult(500, "wallet down", null)
		awaitToast("wallet down")
		wallet.password_new_set = false
		rules.onUserInfoResult(200, "", wallet)
		// Without a pay password set, the sender is sent off to set one.
		assertEquals(PayPwdActivity::class.java.name, startedName())
		val screen = start<SingleSendActivity>()
		val single: UserInfoCallback = MultiRoleCallback(screen, 0)
		wallet.account_count = 115
		for (amount in listOf("9.00", "1.16", "1.149")) {
			reset()
			screen.binding.amountEt.setText(amount)
			single.onUserInfoResult(200, "", wallet)
			wallet.password_new_set = true
			// Only the five-character 1.149 must pass against a balance of 115: 9.00 meets a
			// password that is not yet set, and 1.16 exceeds 1.15.
			assertEquals(amount, amount.length == 5, screen.binding.errorTv.visibility == 8 && getLatestAlertDialog() != null)
		}
		// The 9.00 round, run before the password flag was set, is what launched this screen.
		assertEquals(PayPwdActivity::class.java.name, startedName())
		single.onUserInfoResult(500, "wallet down", null)
		awaitToast("wallet down")
	}
}
