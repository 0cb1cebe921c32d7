// Stand-in for kotlin-reflect package fragment provider.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.*;

public class f0_2 {
	public Map<String, List<Object>> a;

	public f0_2(Map<String, List<Object>> a) {
		this.a = a;
	}
}
