/*
 * Profile screen whose sex label opens an option picker over SEXES; ViewResultCallback writes the
 * saved choice into sexTv.
 */
package com.chat.uikit.user;

import android.widget.TextView;
import com.chat.base.base.WKBaseActivity;
import app.callback.CallbackAdapter;
import support.*;

public class MyInfoActivity extends WKBaseActivity {
	public static final String[] SEXES = {"Male", "Female"};
	public TextView sexTv;

	@Override
	protected void initView() {
		sexTv = ui.text("Sex", v -> OptionPicker.show((PickerOptions) new CallbackAdapter(this, 0).getAny(), SEXES,
				new CallbackAdapter((Object) this, 23)));
	}
}
