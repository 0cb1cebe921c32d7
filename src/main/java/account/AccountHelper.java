/*
 * Logs the user out by clearing the saved uid, then shows the login screen.
 */
package account;

import android.content.*;
import com.chat.base.WKApplication;
import com.chat.base.config.ConfigHelper;
import com.chat.login.ui.WKLoginActivity;

public class AccountHelper {
	public static void logout(int type) {
		ConfigHelper.prefs().edit().remove("uid").apply();
		Context context = WKApplication.context;
		// NEW_TASK is required because the application context is not an activity, and CLEAR_TASK
		// drops every screen already open.
		context.startActivity(new Intent(context, WKLoginActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
	}
}
