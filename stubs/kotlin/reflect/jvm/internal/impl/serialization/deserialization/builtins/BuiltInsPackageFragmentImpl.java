// Stand-in for kotlin-reflect built-ins package fragment.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;

public class BuiltInsPackageFragmentImpl {
	public ClassDataFinder classDataFinder;

	public BuiltInsPackageFragmentImpl(ClassDataFinder classDataFinder) {
		this.classDataFinder = classDataFinder;
	}
}
