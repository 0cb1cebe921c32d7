/*
 * Chat screen for the conversation given by the channelId and channelType extras. It syncs
 * reminders on open and sends an inline query for input shaped like "@name query". Each resume
 * rebuilds the message list through the red envelope provider. The envelope button opens a group
 * form or a one-to-one screen, depending on channelType.
 */
package com.chat.uikit.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.*;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.ConfigHelper;
import com.chat.redenvelop.SingleSendActivity;
import com.chat.redenvelop.fragment.SendEnvelopeFragment;
import com.chat.uikit.robot.entity.WKRobotInlineQueryResult;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;
import app.callback.CallbackAdapter;
import redenvelope.provider.RedEnvelopeProvider;
import robot.InlineQueryCallback;
import user.*;

public class ChatActivity extends WKBaseActivity implements InlineQueryCallback {
	public String channelId;
	public byte channelType;
	public TextView resultTv;
	public LinearLayout msgList;
	public RedEnvelopeProvider provider = new RedEnvelopeProvider(this);

	@Override
	protected void initView() {
		channelId = getIntent().getStringExtra("channelId");
		channelType = getIntent().getByteExtra("channelType", (byte) 1);
		UserModel.instance.request(UserModel.api().syncReminders(), new CallbackAdapter(6));
		ui.edit("Message").setOnEditorActionListener((v, action, event) -> {
			String text = v.getText().toString();
			int space = text.indexOf(' ');
			// space > 1 requires a non-empty name. "@bot hi" queries "bot" with "hi", while "@ hi"
			// is ignored.
			if (text.startsWith("@") && space > 1) {
				UserModel.instance.request(UserModel.api().inlineQuery(text.substring(1, space), text.substring(space + 1)),
						new CallbackAdapter((Object) this, 9));
			}
			return true;
		});
		resultTv = ui.text("", null);
		ui.text("Red envelope", v -> sendEnvelope());
		msgList = ui.add(new LinearLayout(this));
		msgList.setOrientation(LinearLayout.VERTICAL);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing first prevents duplicate rows, because onResume runs again each time the screen
		// returns.
		msgList.removeAllViews();
		for (WKMsg msg : WKIM.getInstance().msgManager) {
			// For type 1, messages from others match by fromUID and the user's own messages match
			// by channelID; other types always use channelID.
			String peer = msg.channelType == 1 && !ConfigHelper.getUid().equals(msg.fromUID) ? msg.fromUID : msg.channelID;
			if (msg.channelType == channelType && peer.equals(channelId)) {
				provider.bind(msgList, msg);
			}
		}
	}

	private void sendEnvelope() {
		// Type 2 adds the group form in place, with maxCount taken from the memberCount extra (0
		// if absent).
		if (channelType == 2) {
			SendEnvelopeFragment fragment = new SendEnvelopeFragment();
			fragment.channelId = channelId;
			fragment.maxCount = getIntent().getIntExtra("memberCount", 0);
			getFragmentManager().beginTransaction().add(ui.root.getId(), fragment).commit();
		} else {
			startActivity(new Intent(this, SingleSendActivity.class).putExtra("channelId", channelId));
		}
	}

	@Override
	public void onInlineQueryResult(WKRobotInlineQueryResult result) {
		// A null result clears the text; otherwise each result goes on its own line.
		resultTv.setText(result == null ? "" : TextUtils.join("\n", result.results));
	}
}
