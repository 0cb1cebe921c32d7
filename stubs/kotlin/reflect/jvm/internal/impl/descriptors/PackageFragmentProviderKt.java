// Stand-in for kotlin-reflect package fragment lookup.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;

public class PackageFragmentProviderKt {
	/**
	 * Takes a String, not FqName.
	 */
	public static List<Object> packageFragments(PackageFragmentProvider provider, String fqName) {
		return provider.fragments.getOrDefault(fqName, List.of());
	}
}
