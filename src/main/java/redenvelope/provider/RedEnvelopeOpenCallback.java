/*
 * Handles the reply to a request to open a red envelope shown in a chat item. On failure it clears
 * the provider's opening flag and shows the message in a toast. On success it posts a delayed
 * reset task, then chooses one of two outcomes from the message's sender, the channel type, the
 * packet status and whether the envelope counts as received. It either marks the item opened
 * through the provider and starts the detail screen with the returned detail, or it shows the open
 * dialog with a follow-up callback. The stored item, content and views are passed unchanged to
 * each of these calls.
 */
package redenvelope.provider;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import callback.RequestCallback;

import chatitem.ChatMsgItem;
import chatitem.MsgTypeHelper;

import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.RedEnvelopContent;
import com.xinbida.wukongim.entity.WKMsg;

import dialogs.EnvelopeDialogs;

import utils.ToastHelper;

/**
 * Keeps the chat item, its envelope content and the bubble's views, so the reply redraws that same
 * bubble.
 */
public final class RedEnvelopeOpenCallback implements RequestCallback {
    /**
     * Its isOpening flag is cleared on failure, and its getContext() serves both the dialog and
     * the detail screen.
     */
    public final RedEnvelopeProvider provider;
    public final ChatMsgItem item;
    public final RedEnvelopContent envelope;
    public final ImageView icon;
    public final ImageView avatarView;
    public final TextView amountView;

    public RedEnvelopeOpenCallback(RedEnvelopeProvider provider, ImageView avatarView, final ChatMsgItem item, final RedEnvelopContent envelope,
                            final ImageView icon, TextView amountView) {
        this.provider = provider;
        this.avatarView = avatarView;
        this.item = item;
        this.envelope = envelope;
        this.icon = icon;
        this.amountView = amountView;
    }

    @Override
    public void dispatchResult(int code, String msg) {
        // Clearing the flag lets a new open attempt start after a failed request.
        provider.isOpening = false;
        // The server text is shown as it is, and the code is not inspected.
        ToastHelper.INSTANCE.showTyped(2, msg);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException if the request delivers any other type.
        EnvelopeDetail detail = (EnvelopeDetail) result;
        // Posted to the avatar view's message queue, so the task runs one second later and
        // receives this callback.
        avatarView.postDelayed(new com.xinbida.wukongim.message.timer.OpeningResetTask(this, 26), 1000L);
        WKMsg msg = item.msg;
        // Whether the current user sent the message decides which receipt check applies below.
        WKChatIteMsgFromType from = MsgTypeHelper.getFromType(msg);
        if (from == WKChatIteMsgFromType.SEND) {
            // Channel type 1 is a private chat. Here the sender gets no receipt check, and the
            // details always open.
            if (envelope.packet.channel_type == 1) {
                // 私聊
                RedEnvelopeProvider.showOpened(provider, item, detail, envelope, icon, avatarView, amountView);
                // The returned detail travels to the detail screen as the extra "detail", as in
                // every opening branch below.
                Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", detail);
                // NEW_TASK lets startActivity work even when the provider's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                provider.getContext().startActivity(intent);
            } else {
                // The comparison ignores case. Any other status, or null, falls through to showing
                // the details.
                if ("ONGOING".equalsIgnoreCase(envelope.packet.status)) {
                    // 群聊进行中的红包
                    boolean isRecipient = RedEnvelopeProvider.isReceived(envelope, detail);
                    Log.d("RedEnvelopeProvider", "onSuccess: 群聊进行中的红包， 自己是已否领取：" + isRecipient);
                    if (isRecipient) { // 自己有领过
                        RedEnvelopeProvider.showOpened(provider, item, detail, envelope, icon, avatarView, amountView);
                        Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                        intent.putExtra("detail", detail);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        provider.getContext().startActivity(intent);
                    } else {
                        // 群聊进行中的红包， 自己没领过
                        EnvelopeDialogs.showOpenDialog(provider.getContext(), item.msg.clientMsgNO, envelope, detail, new OpenEnvelopeCallback(this, item, envelope, icon, avatarView, amountView, 0));
                    }
                } else {
                    RedEnvelopeProvider.showOpened(provider, item, detail, envelope, icon, avatarView, amountView);
                    Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                    intent.putExtra("detail", detail);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    provider.getContext().startActivity(intent);
                }
            }
        } else {
            // For a message from someone else in a private chat, the dialog appears unless the
            // envelope already counts as received.
            if (envelope.packet.channel_type == 1) {
                if (RedEnvelopeProvider.isReceived(envelope, null)) {
                    RedEnvelopeProvider.showOpened(provider, item, detail, envelope, icon, avatarView, amountView);
                    Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                    intent.putExtra("detail", detail);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    provider.getContext().startActivity(intent);
                } else {
                    // The last argument is 0, 1 or 2 depending on which of the three dialog
                    // branches built the callback.
                    EnvelopeDialogs.showOpenDialog(provider.getContext(), item.msg.clientMsgNO, envelope, detail, new OpenEnvelopeCallback(this, item, envelope, icon, avatarView, amountView, 1));
                }
            } else {
                if ("ONGOING".equalsIgnoreCase(envelope.packet.status)) {
                    // 群聊进行中的红包,别人的红包
                    if (RedEnvelopeProvider.isReceived(envelope, null)) {
                        RedEnvelopeProvider.showOpened(provider, item, detail, envelope, icon, avatarView, amountView);
                        Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                        intent.putExtra("detail", detail);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        provider.getContext().startActivity(intent);
                    } else {
                        EnvelopeDialogs.showOpenDialog(provider.getContext(), item.msg.clientMsgNO, envelope, detail, new OpenEnvelopeCallback(this, item, envelope, icon, avatarView, amountView, 2));
                    }
                } else {
                    // A group envelope that is no longer ongoing is shown as opened, with no
                    // dialog, whatever its receipt state.
                    RedEnvelopeProvider.showOpened(provider, item, detail, envelope, icon, avatarView, amountView);
                    Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                    intent.putExtra("detail", detail);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    provider.getContext().startActivity(intent);
                }
            }
        }
    }
}
