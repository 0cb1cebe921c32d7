/*
 * A single no-argument callback, onClose, for code that must react when something closes.
 */
package utils;

public interface CloseListener {
	void onClose();
}
