// Stand-in for the view compat class of androidx.core whose static field the rail's insets listener reads.
package androidx.core.view;

public class i1_2 {
    public static boolean a;
}
