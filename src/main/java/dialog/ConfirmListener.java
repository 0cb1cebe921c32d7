/*
 * Receives a yes/no outcome; MultiCallback passes true only for status 200.
 */
package dialog;

public interface ConfirmListener {
	void onResult(boolean result);
}
