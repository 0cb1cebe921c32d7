/*
 * Reports the result of a lock-time request to a LockSettingActivity. On status 200 its label
 * shows the chosen minutes; otherwise the message appears as a toast. A static helper also
 * downloads an image on a background thread.
 */
package androidx.core.util;

import android.content.Context;
import android.graphics.*;
import android.os.*;
import android.widget.ImageView;
import com.chat.uikit.setting.LockSettingActivity;
import java.io.*;
import java.net.URL;
import api.StatusCallback;

public class LockTimeCallback implements StatusCallback {
	public LockSettingActivity activity;
	public int minutes;

	public LockTimeCallback(LockSettingActivity activity, int minutes) {
		this.activity = activity;
		this.minutes = minutes;
	}

	public static void loadAvatar(Context context, String url, String key, ImageView imageView) {
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				// Views may only be changed on the main thread, so the decoded bitmap is posted to
				// the main looper.
				new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}).start();
	}

	@Override
	public void onResult(int code, String msg) {
		if (code == 200) {
			activity.lockTv.setText(minutes == 0 ? LockSettingActivity.TIMES[0] : minutes + " min");
		} else {
			activity.showToast(msg);
		}
	}
}
