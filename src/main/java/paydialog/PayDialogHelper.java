/*
 * Shows the pay-password dialog with type as its title and remark as its message, so
 * callback.accept receives the password.
 */
package paydialog;

import android.app.Activity;
import dialogs.EnvelopeDialogs;
import pay.PayConfirmCallback;

public class PayDialogHelper {
	public static void show(Activity activity, String type, String remark, PayConfirmCallback callback) {
		EnvelopeDialogs.showPayPwdDialog(activity, type, remark, callback);
	}
}
