/*
 * Receives a typed success value, or a code and message on failure.
 */
package net;

public interface RequestResultListener<T> {
	void onSuccess(T result);

	void dispatchResult(int code, String msg);
}
