package callback;

import net.RequestResultListener;

public interface RequestCallback extends RequestResultListener<Object> {
	void O(int code, String msg);

	@Override
	default void dispatchResult(int code, String msg) {
		O(code, msg);
	}
}
