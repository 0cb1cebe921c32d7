/*
 * Builds two AlertDialogs. The password dialog shows title and amount above one EditText and hands
 * its text to the listener only when Pay is pressed; dismissing it any other way calls nothing.
 * The open dialog uses the detail's remark as its title.
 */
package dialogs;

import android.app.*;
import android.content.Context;
import android.widget.EditText;
import com.chat.redenvelop.model.*;
import java.util.function.Consumer;
import redenvelope.provider.OpenEnvelopeCallback;
import user.*;

public class EnvelopeDialogs {
	public static void showPayPwdDialog(Activity activity, String title, String amount, Consumer<String> listener) {
		EditText pwd = new EditText(activity);
		pwd.setId(android.R.id.edit);
		new AlertDialog.Builder(activity).setTitle(title).setMessage(amount).setView(pwd)
				.setPositiveButton("Pay", (d, which) -> listener.accept(pwd.getText().toString())).show();
	}

	public static void showOpenDialog(Context context, String clientMsgNo, RedEnvelopContent envelope, EnvelopeDetail detail,
									  OpenEnvelopeCallback callback) {
		// The open request for the packet number is sent only when Open is pressed, and its
		// outcome goes to callback.
		new AlertDialog.Builder(context).setTitle(detail.remark).setPositiveButton("Open", (d, which) -> UserModel.instance.request(
				UserModel.api().open(envelope.packet.packet_no), callback)).show();
	}
}
