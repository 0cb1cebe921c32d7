/*
 * Builds one display row per envelope: the sender, then the amount stored under the current uid in
 * receivers, passed through formatAmount. For example, sender A with receivers holding 125 for
 * that uid gives "A: " followed by formatAmount(125). The uid is read once, when the task is
 * created.
 */
package records;

import com.chat.base.config.ConfigHelper;
import com.chat.redenvelop.SingleSendActivity;
import com.chat.redenvelop.model.EnvelopeDetail;
import java.util.*;
import java.util.concurrent.Callable;

public class EnvelopeListTask implements Callable<List<Object>> {
	public List<EnvelopeDetail> list;
	private String uid = ConfigHelper.getUid();

	public EnvelopeListTask(List<EnvelopeDetail> list, int kind) {
		this.list = list;
	}

	@Override
	public List<Object> call() {
		List<Object> rows = new ArrayList<>();
		for (EnvelopeDetail detail : list) {
			rows.add(detail.sender + ": " + SingleSendActivity.formatAmount(detail.receivers.get(uid)));
		}
		return rows;
	}
}
