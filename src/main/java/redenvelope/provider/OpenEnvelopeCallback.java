package redenvelope.provider;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import chatitem.ChatMsgItem;

import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.RedEnvelopContent;

import callback.RequestCallback;
import utils.ToastHelper;

public final class OpenEnvelopeCallback implements RequestCallback {
    public final RedEnvelopeOpenCallback callback;
    public final ChatMsgItem item;
    public final RedEnvelopContent envelope;
    public final ImageView icon;
    public final ImageView avatarView;
    public final TextView amountView;
    public final int kind;

    public OpenEnvelopeCallback(RedEnvelopeOpenCallback callback, ChatMsgItem item, RedEnvelopContent envelope, ImageView icon,
                                ImageView avatarView, TextView amountView, int kind) {
        this.callback = callback;
        this.item = item;
        this.envelope = envelope;
        this.icon = icon;
        this.avatarView = avatarView;
        this.amountView = amountView;
        this.kind = kind;
    }

    @Override
    public void O(int code, String msg) {
        ToastHelper.INSTANCE.showTyped(2, msg);
    }

    @Override
    public void onSuccess(Object result) {
        EnvelopeDetail detail = (EnvelopeDetail) result;
        RedEnvelopeProvider provider = callback.provider;
        RedEnvelopeProvider.showOpened(provider, item, detail, envelope, icon, avatarView, amountView);
        provider.c().startActivity(new Intent(provider.c(), RedEnvelopeDetailActivity.class).putExtra("detail", detail));
    }
}
