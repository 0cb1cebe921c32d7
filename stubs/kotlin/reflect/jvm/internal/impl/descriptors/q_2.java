// Stand-in for kotlin-reflect package fragment lookup.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.*;

public class q_2 {
	public static List<Object> i(f0_2 provider, String pkg) {
		List<Object> fragments = provider.a.get(pkg);
		return fragments == null ? Collections.emptyList() : fragments;
	}
}
