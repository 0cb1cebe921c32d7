/*
 * Renders an envelope message into a parent ViewGroup. bind parses the content once, adds an
 * avatar, an icon and a text view, and on a tap requests the packet detail through a
 * RedEnvelopeOpenCallback. isOpening ignores further taps until something outside this class
 * clears it, as OpeningResetTask does. The static helpers mark an envelope as opened and report
 * whether the current user received a share.
 */
package redenvelope.provider;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.*;
import chatitem.ChatMsgItem;
import com.chat.base.config.ConfigHelper;
import com.chat.redenvelop.model.*;
import com.google.gson.Gson;
import com.xinbida.wukongim.entity.WKMsg;
import user.*;

public class RedEnvelopeProvider {
	public boolean isOpening;
	private Context context;

	public RedEnvelopeProvider(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void bind(ViewGroup parent, WKMsg msg) {
		// The parsed content is cached on the message, so rebinding the same message skips parsing
		// and keeps the opened flag that showOpened sets on that same object.
		if (msg.baseContentMsgModel == null) {
			msg.baseContentMsgModel = new Gson().fromJson(msg.content, RedEnvelopContent.class);
		}
		RedEnvelopContent envelope = (RedEnvelopContent) msg.baseContentMsgModel;
		ChatMsgItem item = new ChatMsgItem(msg);
		ImageView avatarView = new ImageView(context);
		ImageView icon = new ImageView(context);
		TextView amountView = new TextView(context);
		amountView.setText(envelope.packet.remark);
		parent.addView(avatarView);
		parent.addView(icon);
		parent.addView(amountView);
		amountView.setOnClickListener(v -> {
			if (isOpening) {
				return;
			}
			isOpening = true;
			UserModel.instance.request(UserModel.api().detail(envelope.packet.packet_no),
					new RedEnvelopeOpenCallback(this, avatarView, item, envelope, icon, amountView));
		});
	}

	public static void showOpened(RedEnvelopeProvider provider, ChatMsgItem item, EnvelopeDetail detail, RedEnvelopContent envelope,
								  ImageView icon, ImageView avatarView, TextView amountView) {
		envelope.opened = true;
		icon.setAlpha(0.5f);
		amountView.setText(envelope.packet.remark + " (" + detail.status + ")");
	}

	/**
	 * With no detail, it falls back to the locally set opened flag. With a detail, it checks
	 * receivers for the current uid, so a uid present in receivers gives true even when opened is
	 * false.
	 */
	public static boolean isReceived(RedEnvelopContent envelope, EnvelopeDetail detail) {
		return detail == null ? envelope.opened : detail.receivers.containsKey(ConfigHelper.getUid());
	}
}
