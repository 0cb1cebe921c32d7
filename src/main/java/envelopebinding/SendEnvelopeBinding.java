package envelopebinding;

import android.content.Context;
import android.widget.*;
import com.chat.base.views.Ui;

public class SendEnvelopeBinding extends Ui {
	public final EditText amountEdit = edit("Amount");
	public final EditText countEdit = edit("Count");
	public final EditText remarkEdit = edit("Remark");
	public final CheckBox luckyToggle = add(new CheckBox(root.getContext()));
	public final TextView tipText = text("", null);

	public SendEnvelopeBinding(Context context) {
		super(context);
	}
}
