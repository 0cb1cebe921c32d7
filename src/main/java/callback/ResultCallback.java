/*
 * Callback with a result code and a message, implemented by both screens and adapters.
 */
package callback;

public interface ResultCallback {
	void onResult(int code, String msg);
}
