package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import chatitem.ChatMsgItem;

import com.chat.redenvelop.*;
import com.chat.redenvelop.fragment.*;
import com.chat.redenvelop.model.*;
import com.chat.uikit.chat.ChatActivity;
import com.google.common.base.b0_2;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import app.callback.CallbackAdapter;
import redenvelope.provider.RedEnvelopeOpenCallback;

public class WalletTest extends AppHost {
    static AlertDialog dialog() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void pay(String pwd) {
        ((EditText) dialog().findViewById(android.R.id.edit)).setText(pwd);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowAlertDialog.reset();
    }

    SendEnvelopeFragment sendFragment(String channel) {
        me.payPassword = "123456";
        me.balance = 1000;
        ChatActivity chat = start(ChatActivity.class, "channelId", channel, "channelType", (byte) 2, "memberCount", 3);
        tap(chat, 2);
        shadowOf(Looper.getMainLooper()).idle();
        return (SendEnvelopeFragment) chat.getFragmentManager().getFragments().get(0);
    }

    static void fill(SendEnvelopeFragment fragment, String amount, String count, boolean lucky) {
        fragment.binding.amountEdit.setText(amount);
        fragment.binding.countEdit.setText(count);
        fragment.binding.luckyToggle.setChecked(lucky);
    }

    String sendGroupEnvelope(String channel) {
        SendEnvelopeFragment fragment = sendFragment(channel);
        fill(fragment, "2.00", "3", false);
        fragment.binding.remarkEdit.setText("Happy");
        fragment.binding.root.getChildAt(5).performClick();
        pay("123456");
        await(() -> !fragment.isAdded());
        assertEquals(400, me.balance);
        return server.envelopes.values().stream().filter(e -> e.remark.equals("Happy") && e.receivers.isEmpty()).findFirst().get().packet_no;
    }

    @Test
    public void groupEnvelopeIsSentAfterThePayPassword() {
        assertEquals(List.of(200, 200, 200), server.envelopes.get(sendGroupEnvelope("g1")).shares);
        assertTrue(WKIM.getInstance().msgManager.stream().anyMatch(m -> "g1".equals(m.channelID)));
    }

    @Test
    public void privateEnvelopeIsSentFromItsScreen() {
        me.payPassword = "123456";
        me.balance = 1000;
        ChatActivity chat = start(ChatActivity.class, "channelId", "u7", "channelType", (byte) 1);
        tap(chat, 2);
        SingleSendActivity screen = Robolectric.buildActivity(SingleSendActivity.class, started(chat)).setup().get();
        screen.binding.amountEt.setText("1.50");
        tap(screen, 1);
        pay("bad");
        awaitToast("pay password is wrong");
        tap(screen, 1);
        pay("123456");
        await(screen::isFinishing);
        assertEquals(850, me.balance);
        assertTrue(WKIM.getInstance().msgManager.stream().anyMatch(m -> "u7".equals(m.channelID)));
    }

    @Test
    public void envelopeIsOpenedFromTheChatAndItsBill() {
        String packetNo = sendGroupEnvelope("g2");
        server.user("u8", "Ann");
        login("u8");
        ChatActivity chat = start(ChatActivity.class, "channelId", "g2", "channelType", (byte) 2);
        TextView amount = (TextView) chat.msgList.getChildAt(2);
        amount.performClick();
        amount.performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> text(amount).equals("Happy (ONGOING)"));
        assertEquals(200, server.users.get("u8").balance);
        assertEquals(packetNo, ((EnvelopeDetail) started(chat).getSerializableExtra("detail")).packet_no);
        assertTrue(chat.provider.isOpening);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(chat.provider.isOpening);
        BillDetailActivity bill = start(BillDetailActivity.class, "packet_no", packetNo);
        tap(bill, 0);
        await(() -> shadowOf(bill).peekNextStartedActivity() != null);
        assertEquals(Map.of("u8", 200), ((EnvelopeDetail) started(bill).getSerializableExtra("detail")).receivers);
        tap(start(BillDetailActivity.class, "packet_no", "none"), 0);
        awaitToast("envelope not found");
    }

    @Test
    public void openCallbackBranches() {
        ChatActivity chat = start(ChatActivity.class);
        // from me, channel type, status, received before, opens the dialog
        Object[][] cases = {{true, 1, "ONGOING", false, false}, {true, 2, "ONGOING", true, false}, {true, 2, "ONGOING", false, true},
                {true, 2, "FINISHED", false, false}, {false, 1, "", true, false}, {false, 1, "", false, true},
                {false, 2, "ONGOING", true, false}, {false, 2, "ONGOING", false, true}, {false, 2, "FINISHED", false, false}};
        for (Object[] c : cases) {
            WKMsg msg = new WKMsg();
            msg.fromUID = (boolean) c[0] ? "me" : "u9";
            RedEnvelopContent envelope = new RedEnvelopContent();
            envelope.packet = new RedEnvelopContent.Packet();
            envelope.packet.channel_type = (int) c[1];
            envelope.packet.status = (String) c[2];
            envelope.opened = (boolean) c[3];
            EnvelopeDetail detail = new EnvelopeDetail();
            detail.receivers = (boolean) c[3] ? Map.of("me", 1) : Map.of();
            ShadowAlertDialog.reset();
            new RedEnvelopeOpenCallback(chat.provider, new ImageView(chat), new ChatMsgItem(msg), envelope, new ImageView(chat), new TextView(chat)).onSuccess(detail);
            assertEquals(Arrays.toString(c), c[4], ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(Arrays.toString(c), c[4], shadowOf((Application) com.chat.base.WKApplication.context).getNextStartedActivity() == null);
        }
        chat.provider.isOpening = true;
        new RedEnvelopeOpenCallback(chat.provider, null, null, null, null, null).O(404, "envelope not found");
        assertFalse(chat.provider.isOpening);
        awaitToast("envelope not found");
    }

    @Test
    public void walletShowsBalanceAndReceivedEnvelopes() {
        server.envelopes.put("w1", new server.ApiServer.Envelope());
        server.envelopes.get("w1").sender = "Sam";
        server.envelopes.get("w1").receivers.put("me", 250);
        me.balance = 1234;
        WalletActivity screen = start(WalletActivity.class);
        EnvelopeRecordsFragment records = (EnvelopeRecordsFragment) screen.getFragmentManager().getFragments().get(0);
        await(() -> text(screen.balanceTv).equals("12.34") && records.adapter.b.size() == 1);
        assertEquals(List.of("Sam: 2.50", "1 received", "2.50"),
                List.of(records.adapter.b.get(0), text(records.binding.receivedNumText), text(records.binding.totalAmountText)));
        me.balance = 99;
        tap(screen, 1);
        await(() -> text(screen.balanceTv).equals("0.99"));
        CallbackAdapter received = new CallbackAdapter(records, 10);
        received.onSuccess(new EnvelopeReceivedList());
        assertEquals(3, records.adapter.p().status);
        received.onSuccess(null);
        assertEquals(1, records.adapter.p().status);
        received.dispatchResult(500, "down");
        assertEquals(2, records.adapter.p().status);
        awaitToast("down");
    }

    @Test
    public void groupSendRules() {
        SendEnvelopeFragment fragment = sendFragment("g5");
        CallbackAdapter rules = new CallbackAdapter(fragment, 0);
        UserInfo wallet = new UserInfo();
        wallet.password_new_set = true;
        wallet.account_count = 600;
        // amount, count, lucky, tip (null: the pay dialog opens)
        Object[][] cases = {{"1.00", "4", false, "At most 3 envelopes"}, {"2.10", "3", false, "Wallet balance is not enough"},
                {"2.00", "3", false, null}, {"6.10", "3", true, "Wallet balance is not enough"}, {"6.00", "", true, "Enter the number of envelopes"},
                {"6.00", "x", true, "Enter the number of envelopes"}, {"0.02", "3", true, "Each envelope needs at least 0.01"}, {"0.03", "3", true, null}};
        for (Object[] c : cases) {
            fill(fragment, (String) c[0], (String) c[1], (boolean) c[2]);
            fragment.loadingDialog.show();
            ShadowAlertDialog.reset();
            rules.onUserInfoResult(200, "", wallet);
            TextView tip = fragment.binding.tipText;
            assertEquals(c[0] + "/" + c[1], c[3] == null ? "" + View.GONE + true : "" + View.VISIBLE + false,
                    "" + tip.getVisibility() + fragment.loadingDialog.isShowing());
            assertEquals(c[3] == null ? tip.getText() : c[3], tip.getText().toString());
            assertEquals(c[3] == null, ShadowAlertDialog.getLatestAlertDialog() != null);
        }
        fragment.maxCount = 0;
        fill(fragment, "0.01", "40", false);
        rules.onUserInfoResult(200, "", wallet);
        assertEquals(View.GONE, fragment.binding.tipText.getVisibility());
        rules.onUserInfoResult(500, "wallet down", null);
        awaitToast("wallet down");
        wallet.password_new_set = false;
        rules.onUserInfoResult(200, "", wallet);
        assertEquals(PayPwdActivity.class.getName(), started(fragment.getActivity()).getComponent().getClassName());
    }

    @Test
    public void privateSendRules() {
        SingleSendActivity screen = start(SingleSendActivity.class, "channelId", "u7");
        b0_2 rules = new b0_2(screen, 0);
        UserInfo wallet = new UserInfo();
        wallet.account_count = 125;
        screen.binding.amountEt.setText("9.00");
        rules.f(200, "", wallet);
        assertEquals(PayPwdActivity.class.getName(), started(screen).getComponent().getClassName());
        wallet.password_new_set = true;
        rules.f(200, "", wallet);
        assertEquals(View.VISIBLE, screen.binding.errorTv.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        screen.binding.amountEt.setText("1.259");
        rules.f(200, "", wallet);
        assertEquals(View.GONE, screen.binding.errorTv.getVisibility());
        assertTrue(dialog().isShowing());
        rules.f(500, "wallet down", null);
        awaitToast("wallet down");
    }
}
