// Stand-in for kotlin-reflect package fragment provider.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.*;

public class PackageFragmentProvider {
	public Map<String, List<Object>> fragments;

	public PackageFragmentProvider(Map<String, List<Object>> fragments) {
		this.fragments = fragments;
	}
}
