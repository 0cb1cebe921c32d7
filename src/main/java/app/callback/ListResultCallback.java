/*
 * Callback taking a message, a raw List and an int code.
 */
package app.callback;

import java.util.List;

public interface ListResultCallback {
	void onListResult(String msg, List list, int code);
}
