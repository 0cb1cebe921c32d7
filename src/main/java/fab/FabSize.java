/*
 * Size and padding queries that MultiRoleCallback answers from an extended FAB's collapsed
 * metrics.
 */
package fab;

import android.view.ViewGroup;

public interface FabSize {
	ViewGroup.LayoutParams getLayoutParams();

	int getPaddingStart();

	int getWidth();

	int getHeight();

	int getPaddingEnd();
}
