/*
 * Shows short toasts on the application context; showTyped takes a type but shows the message just
 * as show does.
 */
package utils;

import android.widget.Toast;
import com.chat.base.WKApplication;

public class ToastHelper {
	public static final ToastHelper INSTANCE = new ToastHelper();

	public void show(String msg) {
		Toast.makeText(WKApplication.context, msg, Toast.LENGTH_SHORT).show();
	}

	public void showTyped(int type, String msg) {
		show(msg);
	}
}
