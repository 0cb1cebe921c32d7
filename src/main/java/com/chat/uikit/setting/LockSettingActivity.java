/*
 * Lock setting screen. Tapping the label opens an option picker over TIMES, and a CallbackAdapter
 * handles the chosen option.
 */
package com.chat.uikit.setting;

import android.widget.TextView;
import com.chat.base.base.WKBaseActivity;
import java.util.*;
import app.callback.CallbackAdapter;
import support.*;

public class LockSettingActivity extends WKBaseActivity {
	/**
	 * Index 0 is the text LockTimeCallback shows when the minutes are 0.
	 */
	public static final String[] TIMES = {"Off", "1 min", "5 min", "30 min", "60 min"};
	public Map<String, Object> lockParams = new HashMap<>();
	public TextView lockTv;

	@Override
	protected void initView() {
		lockTv = ui.text("Lock screen", v -> OptionPicker.show((PickerOptions) new CallbackAdapter(this, 0).getAny(), TIMES,
				new CallbackAdapter((Object) this, 20)));
	}
}
