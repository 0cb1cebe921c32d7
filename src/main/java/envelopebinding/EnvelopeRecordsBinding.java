/*
 * Two blank text views built through the Ui helpers. Field initializers run after super(context),
 * so those helpers can be used here.
 */
package envelopebinding;

import android.content.Context;
import android.widget.TextView;
import com.chat.base.views.Ui;

public class EnvelopeRecordsBinding extends Ui {
	public TextView receivedNumText = text("", null);
	public TextView totalAmountText = text("", null);

	public EnvelopeRecordsBinding(Context context) {
		super(context);
	}
}
