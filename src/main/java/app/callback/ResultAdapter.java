/*
 * Bridges network results to a ResultCallback. A parsed CommonResponse forwards its status and
 * msg, and a dispatched error code and message pass through unchanged.
 */
package app.callback;

import com.chat.base.net.entity.CommonResponse;
import callback.ResultCallback;
import net.RequestResultListener;

public class ResultAdapter implements RequestResultListener<CommonResponse> {
	public ResultCallback callback;

	public ResultAdapter(ResultCallback callback, int type) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(CommonResponse result) {
		callback.onResult(result.status, result.msg);
	}

	@Override
	public void dispatchResult(int code, String msg) {
		callback.onResult(code, msg);
	}
}
