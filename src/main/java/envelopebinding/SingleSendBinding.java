/*
 * An amount input and an error text view, both built by the Ui helpers when the binding is
 * constructed.
 */
package envelopebinding;

import android.content.Context;
import android.widget.*;
import com.chat.base.views.Ui;

public class SingleSendBinding extends Ui {
	public EditText amountEt = edit("Amount");
	public TextView errorTv = text("", null);

	public SingleSendBinding(Context context) {
		super(context);
	}
}
