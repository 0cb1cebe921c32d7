/*
 * Callback for a status code plus message, the default target type in MultiRoleCallback.
 */
package common;

public interface OnResultCallback {
	void onResult(int code, String msg);
}
