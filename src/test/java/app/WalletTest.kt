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
import com.google.common.base.b0_2
import com.xinbida.wukongim.WKIM
import com.xinbida.wukongim.entity.WKMsg
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import redenvelope.provider.RedEnvelopeOpenCallback
import server.ApiServer
import wallet.UserInfoCallback

class WalletTest : AppHost() {
	private fun dialog(): AlertDialog {
		await { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !is ProgressDialog } }
		return ShadowAlertDialog.getLatestAlertDialog()
	}

	private fun pay(pwd: String) {
		dialog().findViewById<EditText>(android.R.id.edit)!!.setText(pwd)
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
		ShadowAlertDialog.reset()
	}

	private fun sendFragment(channel: String): SendEnvelopeFragment {
		me.payPassword = "123456"
		me.balance = 1000
		val chat = start<ChatActivity>("channelId" to channel, "channelType" to 2.toByte(), "memberCount" to 3)
		chat.tap(2)
		shadowOf(Looper.getMainLooper()).idle()
		return chat.fragmentManager.fragments[0] as SendEnvelopeFragment
	}

	private fun SendEnvelopeFragment.fill(amount: String, count: String, lucky: Boolean) {
		binding.amountEdit.setText(amount)
		binding.countEdit.setText(count)
		binding.luckyToggle.isChecked = lucky
	}

	private fun sendGroupEnvelope(channel: String): ApiServer.Envelope {
		val fragment = sendFragment(channel)
		fragment.fill("2.00", "3", false)
		fragment.binding.remarkEdit.setText(channel)
		fragment.binding.root.getChildAt(5).performClick()
		pay("123456")
		await { !fragment.isAdded }
		assertEquals(400L, me.balance)
		assertTrue(WKIM.getInstance().msgManager.any { it.channelID == channel })
		return server.envelopes.values.first { it.remark == channel }
	}

	@Test
	fun groupEnvelopeIsSentAfterThePayPassword() {
		assertEquals(listOf(200, 200, 200), sendGroupEnvelope("g1").shares)
	}

	@Test
	fun privateEnvelopeIsSentFromItsScreen() {
		me.payPassword = "123456"
		me.balance = 1000
		val chat = start<ChatActivity>("channelId" to "u7", "channelType" to 1.toByte())
		chat.tap(2)
		val screen = Robolectric.buildActivity(SingleSendActivity::class.java, started(chat)).setup().get()
		screen.binding.amountEt.setText("1.50")
		screen.tap(1)
		pay("bad")
		awaitToast("pay password is wrong")
		screen.tap(1)
		pay("123456")
		await { screen.isFinishing && me.balance == 850L }
		assertTrue(WKIM.getInstance().msgManager.any { it.channelID == "u7" })
	}

	@Test
	fun envelopeIsOpenedFromTheChatAndItsBill() {
		val packetNo = sendGroupEnvelope("g2").packet_no
		server.user("u8", "Ann")
		login("u8")
		val chat = start<ChatActivity>("channelId" to "g2", "channelType" to 2.toByte())
		val amount = chat.msgList.getChildAt(2)
		amount.performClick()
		amount.performClick()
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
		await { text(amount) == "g2 (ONGOING)" && server.users["u8"]!!.balance == 200L }
		assertEquals(packetNo, (started(chat)!!.getSerializableExtra("detail") as EnvelopeDetail).packet_no)
		assertTrue(chat.provider.isOpening)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
		assertFalse(chat.provider.isOpening)
		val bill = start<BillDetailActivity>("packet_no" to packetNo)
		bill.tap(0)
		await { shadowOf(bill).peekNextStartedActivity() != null }
		assertEquals(mapOf("u8" to 200), (started(bill)!!.getSerializableExtra("detail") as EnvelopeDetail).receivers)
		start<BillDetailActivity>("packet_no" to "none").tap(0)
		awaitToast("envelope not found")
	}

	@Test
	fun openCallbackBranches() {
		val chat = start<ChatActivity>()
		// sender or receiver, channel type, ONGOING or not, received before, dialog or detail screen
		for (case in listOf("s1-nv", "s2Oyv", "s2Ond", "s2-nv", "r1-yv", "r1-nd", "r2Oyv", "r2Ond", "r2-nv")) {
			val envelope = RedEnvelopContent().apply {
				packet = RedEnvelopContent.Packet()
				packet.channel_type = case[1] - '0'
				packet.status = if (case[2] == 'O') "ongoing" else "DONE"
				opened = case[3] == 'y'
			}
			val msg = WKMsg().apply { fromUID = if (case[0] == 's') "me" else "u9" }
			val detail = EnvelopeDetail().apply { receivers = if (envelope.opened) mapOf("me" to 1) else mapOf() }
			ShadowAlertDialog.reset()
			RedEnvelopeOpenCallback(chat.provider, ImageView(chat), ChatMsgItem(msg), envelope, ImageView(chat), TextView(chat)).onSuccess(detail)
			val dialog = ShadowAlertDialog.getLatestAlertDialog() != null
			assertEquals(case, if (case[4] == 'd') "true null" else "false " + RedEnvelopeDetailActivity::class.java.name, "$dialog ${startedName()}")
		}
		chat.provider.isOpening = true
		RedEnvelopeOpenCallback(chat.provider, null, null, null, null, null).O(404, "envelope not found")
		awaitToast("envelope not found")
		assertFalse(chat.provider.isOpening)
	}

	@Test
	fun walletShowsBalanceAndReceivedEnvelopes() {
		server.envelopes["w1"] = ApiServer.Envelope("w1", "Sam", null).apply { receivers["me"] = 250 }
		me.balance = 1234
		val screen = start<WalletActivity>()
		val records = screen.fragmentManager.fragments[0] as EnvelopeRecordsFragment
		await { text(screen.balanceTv) == "12.34" && records.adapter.b.size == 1 }
		assertEquals(listOf("Sam: 2.50", "1 received", "2.50"), listOf(records.adapter.b[0], text(records.binding.receivedNumText), text(records.binding.totalAmountText)))
		me.balance = 99
		screen.tap(1)
		await { text(screen.balanceTv) == "0.99" }
		val received = CallbackAdapter(records, 10)
		received.onSuccess(EnvelopeReceivedList())
		assertEquals(3, records.adapter.p().status)
		received.onSuccess(null)
		assertEquals(1, records.adapter.p().status)
		received.dispatchResult(500, "down")
		assertEquals(2, records.adapter.p().status)
		awaitToast("down")
	}

	@Test
	fun sendRules() {
		val fragment = sendFragment("g5")
		val rules = CallbackAdapter(fragment, 0)
		val wallet = UserInfo().apply { password_new_set = true; account_count = 600 }
		// amount, count, lucky, the tip shown (none: the pay dialog opens)
		for (case in listOf("1.00/4//At most 3 envelopes", "2.10/3//Wallet balance is not enough", "2.00/3//", "6.10/3/y/Wallet balance is not enough",
				"6.00//y/Enter the number of envelopes", "6.00/x/y/Enter the number of envelopes", "0.02/3/y/Each envelope needs at least 0.01", "0.03/3/y/")) {
			val (amount, count, lucky, tip) = case.split("/")
			fragment.fill(amount, count, lucky.isNotEmpty())
			fragment.binding.tipText.text = ""
			fragment.loadingDialog.show()
			ShadowAlertDialog.reset()
			rules.onUserInfoResult(200, "", wallet)
			val paying = ShadowAlertDialog.getLatestAlertDialog() != null
			assertEquals(case, "$tip ${tip.isEmpty()} ${tip.isEmpty()}", "${text(fragment.binding.tipText)} ${fragment.loadingDialog.isShowing} $paying")
		}
		fragment.maxCount = 0
		fragment.fill("0.01", "40", false)
		rules.onUserInfoResult(200, "", wallet)
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != null)
		rules.onUserInfoResult(500, "wallet down", null)
		awaitToast("wallet down")
		wallet.password_new_set = false
		rules.onUserInfoResult(200, "", wallet)
		assertEquals(PayPwdActivity::class.java.name, started(fragment.activity)!!.component!!.className)
		val screen = start<SingleSendActivity>()
		val single = b0_2(screen, 0)
		wallet.account_count = 125
		screen.binding.amountEt.setText("9.00")
		single.f(200, "", wallet)
		assertEquals(PayPwdActivity::class.java.name, started(screen)!!.component!!.className)
		wallet.password_new_set = true
		for (amount in listOf("1.26", "1.259")) {
			ShadowAlertDialog.reset()
			screen.binding.amountEt.setText(amount)
			single.f(200, "", wallet)
			assertEquals(amount.length == 5, screen.binding.errorTv.visibility == 8 && ShadowAlertDialog.getLatestAlertDialog() != null)
		}
		(single as UserInfoCallback).f(500, "wallet down", null)
		awaitToast("wallet down")
	}
}
