package envelopebinding;

import android.content.Context;
import android.widget.*;
import com.chat.base.views.Ui;

public class SingleSendBinding extends Ui {
	public final EditText amountEt = edit("Amount");
	public final TextView errorTv = text("", null);

	public SingleSendBinding(Context context) {
		super(context);
	}
}
