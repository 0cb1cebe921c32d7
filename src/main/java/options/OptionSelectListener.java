/*
 * Receives only the index of the chosen option, with no value.
 */
package options;

public interface OptionSelectListener {
	void onOptionSelected(int position);
}
