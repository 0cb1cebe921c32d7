/*
 * For type 3 only, passes code == 200 to a ConfirmListener target, so 200 gives true and 404 gives
 * false. Other types do nothing.
 */
package common;

import callback.ResultCallback;
import dialog.ConfirmListener;

public class MultiCallback implements ResultCallback {
	public Object target;
	public int type;

	public MultiCallback(Object target, int type) {
		this.target = target;
		this.type = type;
	}

	@Override
	public void onResult(int code, String msg) {
		if (type == 3) {
			((ConfirmListener) target).onResult(code == 200);
		}
	}
}
