// Stand-in for androidx.core view compat.
package androidx.core.view;

public class i1_2 {
	public static boolean a;
}
