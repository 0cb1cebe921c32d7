/*
 * Shows the contents of error_logs.txt from the files directory, or empty text when the file is
 * absent, along with a Close entry.
 */
package com.chat.uikit.setting;

import com.chat.base.base.WKBaseActivity;
import java.io.*;
import java.nio.file.Files;
import app.callback.CallbackAdapter;

public class ErrorLogsActivity extends WKBaseActivity {
	@Override
	protected void initView() {
		ui.text("Close", v -> new CallbackAdapter((Object) this, 0).onClose());
		File log = new File(getFilesDir(), "error_logs.txt");
		try {
			ui.text(log.exists() ? new String(Files.readAllBytes(log.toPath())) : "", null);
		} catch (IOException e) {
			// A read failure shows the error as a toast instead.
			showToast(e.getMessage());
		}
	}
}
