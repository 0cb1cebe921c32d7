/*
 * Receives the raw list of chosen items; MultiRoleCallback reads only its first entry.
 */
package media;

import java.util.ArrayList;

public interface ChooseCallback {
	void onChoose(ArrayList result);
}
