// Stand-in for androidx.core window insets compat.
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public class s2_2 {
	public final I a;

	public s2_2(WindowInsets insets) {
		a = insets::getInsets;
	}

	public interface I {
		Insets f(int typeMask);
	}
}
