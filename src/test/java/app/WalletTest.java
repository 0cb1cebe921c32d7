package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import chatitem.ChatMsgItem;

import com.chat.base.WKApplication;
import com.chat.redenvelop.BillDetailActivity;
import com.chat.redenvelop.PayPwdActivity;
import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.SingleSendActivity;
import com.chat.redenvelop.WalletActivity;
import com.chat.redenvelop.fragment.EnvelopeRecordsFragment;
import com.chat.redenvelop.fragment.SendEnvelopeFragment;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.EnvelopeReceivedList;
import com.chat.redenvelop.model.RedEnvelopContent;
import com.chat.redenvelop.model.UserInfo;
import com.chat.uikit.chat.ChatActivity;
import com.google.common.base.b0_2;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.callback.CallbackAdapter;
import redenvelope.provider.RedEnvelopeOpenCallback;
import redenvelope.provider.RedEnvelopeProvider;
import server.ApiServer;

public class WalletTest extends AppHost {
    private static void pay(String pwd) {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.edit) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(pwd);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private SendEnvelopeFragment openSendFragment(String channel, int members) {
        ChatActivity chat = start(ChatActivity.class, "channelId", channel, "channelType", (byte) 2, "memberCount", members);
        chat.ui.root.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SendEnvelopeFragment) chat.getFragmentManager().getFragments().get(0);
    }

    private static void fill(SendEnvelopeFragment fragment, String amount, String count, boolean lucky) {
        fragment.binding.amountEdit.setText(amount);
        fragment.binding.countEdit.setText(count);
        fragment.binding.luckyToggle.setChecked(lucky);
    }

    private String sendGroupEnvelope(String channel) {
        me.payPassword = "123456";
        me.balance = 1000;
        SendEnvelopeFragment fragment = openSendFragment(channel, 3);
        fill(fragment, "2.00", "3", false);
        fragment.binding.remarkEdit.setText("Happy");
        fragment.binding.root.getChildAt(5).performClick();
        pay("123456");
        await(() -> !fragment.isAdded());
        assertEquals(400, me.balance);
        WKMsg msg = WKIM.getInstance().msgManager.stream().filter(m -> channel.equals(m.channelID)).findFirst().get();
        return new com.google.gson.Gson().fromJson(msg.content, RedEnvelopContent.class).packet.packet_no;
    }

    @Test
    public void groupEnvelopeIsSentAfterThePayPassword() {
        String packetNo = sendGroupEnvelope("g1");
        ApiServer.Envelope envelope = server.envelopes.get(packetNo);
        assertEquals(600, envelope.total);
        assertEquals("Happy", envelope.remark);
        assertEquals(java.util.List.of(200, 200, 200), envelope.shares);
    }

    @Test
    public void privateEnvelopeIsSentFromItsScreen() {
        me.payPassword = "123456";
        me.balance = 1000;
        ChatActivity chat = start(ChatActivity.class, "channelId", "u7", "channelType", (byte) 1);
        chat.ui.root.getChildAt(2).performClick();
        SingleSendActivity screen = Robolectric.buildActivity(SingleSendActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        screen.binding.amountEt.setText("1.50");
        screen.ui.root.getChildAt(1).performClick();
        pay("bad");
        awaitToast("pay password is wrong");
        ShadowAlertDialog.reset();
        screen.ui.root.getChildAt(1).performClick();
        pay("123456");
        await(screen::isFinishing);
        assertEquals(850, me.balance);
        assertTrue(WKIM.getInstance().msgManager.stream().anyMatch(m -> "u7".equals(m.channelID)));
    }

    @Test
    public void envelopeIsOpenedFromTheChat() {
        String packetNo = sendGroupEnvelope("g2");
        server.user("u8", "Ann");
        login("u8");
        ChatActivity chat = start(ChatActivity.class, "channelId", "g2", "channelType", (byte) 2);
        TextView amount = (TextView) chat.msgList.getChildAt(2);
        amount.performClick();
        amount.performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        (ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server.users.get("u8").balance == 200);
        await(() -> amount.getText().toString().equals("Happy (ONGOING)"));
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(RedEnvelopeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(packetNo, ((EnvelopeDetail) detail.getSerializableExtra("detail")).packet_no);
        assertTrue(chat.provider.isOpening);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(chat.provider.isOpening);
        assertEquals(1, server.envelopes.get(packetNo).receivers.size());
    }

    @Test
    public void openCallbackBranches() {
        ChatActivity chat = start(ChatActivity.class, "channelId", "g3", "channelType", (byte) 2);
        // from me, channel type, status, received (in detail or opened before), dialog expected
        Object[][] cases = {
                {true, 1, "ONGOING", false, false}, {true, 2, "ONGOING", true, false}, {true, 2, "ONGOING", false, true},
                {true, 2, "FINISHED", false, false}, {false, 1, "ONGOING", true, false}, {false, 1, "FINISHED", false, true},
                {false, 2, "ONGOING", true, false}, {false, 2, "ONGOING", false, true}, {false, 2, "FINISHED", false, false}};
        for (Object[] c : cases) {
            WKMsg msg = new WKMsg();
            msg.fromUID = (boolean) c[0] ? "me" : "u9";
            RedEnvelopContent envelope = new RedEnvelopContent();
            envelope.packet = new RedEnvelopContent.Packet();
            envelope.packet.channel_type = (int) c[1];
            envelope.packet.status = (String) c[2];
            envelope.opened = (boolean) c[3] && !(boolean) c[0];
            EnvelopeDetail detail = new EnvelopeDetail();
            detail.receivers = (boolean) c[3] && (boolean) c[0] ? Map.of("me", 1) : Map.of();
            TextView amount = new TextView(chat);
            ShadowAlertDialog.reset();
            new RedEnvelopeOpenCallback(chat.provider, new ImageView(chat), new ChatMsgItem(msg), envelope, new ImageView(chat), amount).onSuccess(detail);
            Intent started = shadowOf((android.app.Application) WKApplication.context).getNextStartedActivity();
            assertEquals(java.util.Arrays.toString(c), c[4], ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(java.util.Arrays.toString(c), c[4], started == null);
        }
        chat.provider.isOpening = true;
        new RedEnvelopeOpenCallback(chat.provider, null, null, null, null, null).O(404, "envelope not found");
        assertFalse(chat.provider.isOpening);
        assertEquals("envelope not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billDetailOpensTheEnvelopeDetail() {
        String packetNo = sendGroupEnvelope("g4");
        BillDetailActivity screen = start(BillDetailActivity.class, "packet_no", packetNo);
        screen.ui.root.getChildAt(0).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(packetNo, ((EnvelopeDetail) shadowOf(screen).getNextStartedActivity().getSerializableExtra("detail")).packet_no);
        BillDetailActivity missing = start(BillDetailActivity.class, "packet_no", "none");
        missing.ui.root.getChildAt(0).performClick();
        awaitToast("envelope not found");
    }

    @Test
    public void walletShowsBalanceAndReceivedEnvelopes() {
        ApiServer.Envelope envelope = new ApiServer.Envelope();
        envelope.packet_no = "w1";
        envelope.sender = "Sam";
        envelope.receivers.put("me", 250);
        server.envelopes.put("w1", envelope);
        me.balance = 1234;
        WalletActivity screen = start(WalletActivity.class);
        await(() -> screen.balanceTv.getText().toString().equals("12.34"));
        EnvelopeRecordsFragment records = (EnvelopeRecordsFragment) screen.getFragmentManager().getFragments().get(0);
        await(() -> records.adapter.b.size() == 1);
        assertEquals("Sam: 2.50", records.adapter.b.get(0));
        assertEquals("1 received", records.binding.receivedNumText.getText().toString());
        assertEquals("2.50", records.binding.totalAmountText.getText().toString());
        me.balance = 99;
        screen.ui.root.getChildAt(1).performClick();
        await(() -> screen.balanceTv.getText().toString().equals("0.99"));
        CallbackAdapter received = new CallbackAdapter(records, 10);
        received.onSuccess(new EnvelopeReceivedList());
        assertEquals(3, records.adapter.p().status);
        received.onSuccess(null);
        assertEquals(1, records.adapter.p().status);
        received.dispatchResult(500, "down");
        assertEquals(2, records.adapter.p().status);
        assertEquals("down", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupSendRules() {
        SendEnvelopeFragment fragment = openSendFragment("g5", 3);
        CallbackAdapter rules = new CallbackAdapter(fragment, 0);
        UserInfo wallet = new UserInfo();
        wallet.password_new_set = true;
        wallet.account_count = 600;
        // amount, count, lucky, tip shown (null: the pay dialog opens)
        Object[][] cases = {
                {"1.00", "4", false, "At most 3 envelopes"}, {"2.10", "3", false, "Wallet balance is not enough"},
                {"2.00", "3", false, null}, {"6.10", "3", true, "Wallet balance is not enough"}, {"6.00", "", true, "Enter the number of envelopes"},
                {"6.00", "x", true, "Enter the number of envelopes"}, {"0.02", "3", true, "Each envelope needs at least 0.01"}, {"0.03", "3", true, null}};
        for (Object[] c : cases) {
            fill(fragment, (String) c[0], (String) c[1], (boolean) c[2]);
            fragment.loadingDialog.show();
            ShadowAlertDialog.reset();
            rules.onUserInfoResult(200, "", wallet);
            TextView tip = fragment.binding.tipText;
            assertEquals(c[0] + "/" + c[1], c[3] == null, tip.getVisibility() == View.GONE && ShadowAlertDialog.getLatestAlertDialog() != null);
            if (c[3] != null) {
                assertEquals(c[3], tip.getText().toString());
            }
            assertEquals(c[3] == null, fragment.loadingDialog.isShowing());
        }
        fragment.maxCount = 0;
        fill(fragment, "0.01", "40", false);
        rules.onUserInfoResult(200, "", wallet);
        assertEquals(View.GONE, fragment.binding.tipText.getVisibility());
        rules.onUserInfoResult(500, "wallet down", null);
        assertEquals("wallet down", ShadowToast.getTextOfLatestToast());
        wallet.password_new_set = false;
        rules.onUserInfoResult(200, "", wallet);
        assertEquals(PayPwdActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privateSendRules() {
        SingleSendActivity screen = start(SingleSendActivity.class, "channelId", "u7");
        b0_2 rules = new b0_2(screen, 0);
        UserInfo wallet = new UserInfo();
        wallet.account_count = 125;
        screen.binding.amountEt.setText("9.00");
        rules.f(200, "", wallet);
        assertEquals(PayPwdActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        wallet.password_new_set = true;
        rules.f(200, "", wallet);
        assertEquals(View.VISIBLE, screen.binding.errorTv.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        screen.binding.amountEt.setText("1.259");
        rules.f(200, "", wallet);
        assertEquals(View.GONE, screen.binding.errorTv.getVisibility());
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        rules.f(500, "wallet down", null);
        assertEquals("wallet down", ShadowToast.getTextOfLatestToast());
    }
}
