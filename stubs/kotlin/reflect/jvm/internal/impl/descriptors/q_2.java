// Stand-in for the package fragment lookup of kotlin-reflect.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.Collections;
import java.util.List;

public class q_2 {
    public static List<Object> i(f0_2 provider, String pkg) {
        List<Object> fragments = provider.a.get(pkg);
        return fragments == null ? Collections.emptyList() : fragments;
    }
}
