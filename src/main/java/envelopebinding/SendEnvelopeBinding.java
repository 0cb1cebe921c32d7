/*
 * Inputs for amount, count and remark, plus a toggle and a tip text. All are created in
 * declaration order after super(context) returns, and the CheckBox takes its context from root.
 */
package envelopebinding;

import android.content.Context;
import android.widget.*;
import com.chat.base.views.Ui;

public class SendEnvelopeBinding extends Ui {
	public EditText amountEdit = edit("Amount");
	public EditText countEdit = edit("Count");
	public EditText remarkEdit = edit("Remark");
	public CheckBox luckyToggle = add(new CheckBox(root.getContext()));
	public TextView tipText = text("", null);

	public SendEnvelopeBinding(Context context) {
		super(context);
	}
}
