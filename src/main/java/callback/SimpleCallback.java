/*
 * Interface with one method that takes no arguments and returns nothing.
 */
package callback;

public interface SimpleCallback {
	void k();
}
