// Stand-in for kotlin-reflect package fragment lookup.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;

public class q_2 {
	public static List<Object> i(f0_2 provider, String pkg) {
		return provider.a.getOrDefault(pkg, List.of());
	}
}
