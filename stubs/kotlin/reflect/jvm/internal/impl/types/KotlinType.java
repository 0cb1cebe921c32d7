// Stand-in for kotlin-reflect type, with its type constructor and classifier.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.List;

/**
 * kotlin-reflect declares TypeConstructor and ClassifierDescriptor as top-level interfaces, not
 * nested classes.
 */
public class KotlinType {
	public final TypeConstructor constructor;

	public KotlinType(TypeConstructor constructor) {
		this.constructor = constructor;
	}

	public static class TypeConstructor {
		public final ClassifierDescriptor declarationDescriptor;
		public final List<KotlinType> supertypes;

		public TypeConstructor(ClassifierDescriptor declarationDescriptor, List<KotlinType> supertypes) {
			this.declarationDescriptor = declarationDescriptor;
			this.supertypes = supertypes;
		}
	}

	public static class ClassifierDescriptor {
		public ClassifierDescriptor getOriginal() {
			return this;
		}
	}
}
