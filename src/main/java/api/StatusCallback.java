/*
 * Callback that receives a numeric result code and a message string.
 */
package api;

public interface StatusCallback {
	void onResult(int code, String msg);
}
