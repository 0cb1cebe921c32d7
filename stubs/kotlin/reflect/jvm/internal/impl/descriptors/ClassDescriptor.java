// Stand-in for kotlin-reflect class descriptor.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * A class, unlike kotlin-reflect's interface.
 */
public class ClassDescriptor extends KotlinType.ClassifierDescriptor {
	public final KotlinType.TypeConstructor typeConstructor;

	public ClassDescriptor(List<KotlinType> supertypes) {
		typeConstructor = new KotlinType.TypeConstructor(this, supertypes);
	}
}
