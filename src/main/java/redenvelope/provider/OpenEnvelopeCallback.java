/*
 * Handles the result of the open request. On success it marks the envelope opened through
 * showOpened and then opens the detail screen with the result under "detail". On failure it only
 * shows msg as a typed toast. The provider, item, envelope and views all come from the stored
 * RedEnvelopeOpenCallback.
 */
package redenvelope.provider;

import android.content.Intent;
import android.widget.*;
import chatitem.ChatMsgItem;
import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.model.*;
import callback.RequestCallback;
import utils.ToastHelper;

public final class OpenEnvelopeCallback implements RequestCallback {
	public RedEnvelopeOpenCallback callback;

	public OpenEnvelopeCallback(RedEnvelopeOpenCallback callback, ChatMsgItem item, RedEnvelopContent envelope, ImageView icon,
								ImageView avatarView, TextView amountView, int kind) {
		this.callback = callback;
	}

	@Override
	public void dispatchResult(int code, String msg) {
		ToastHelper.INSTANCE.showTyped(2, msg);
	}

	@Override
	public void onSuccess(Object result) {
		RedEnvelopeOpenCallback c = callback;
		RedEnvelopeProvider.showOpened(c.provider, c.item, (EnvelopeDetail) result, c.envelope, c.icon, c.avatarView, c.amountView);
		// The views are updated before the detail screen starts, so they already show the opened
		// state when the user comes back.
		c.provider.getContext().startActivity(new Intent(c.provider.getContext(), RedEnvelopeDetailActivity.class).putExtra("detail", (EnvelopeDetail) result));
	}
}
