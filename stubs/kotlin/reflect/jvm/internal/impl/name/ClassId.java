// Stand-in for kotlin-reflect class id.
package kotlin.reflect.jvm.internal.impl.name;

public class ClassId {
	public String packageFqName;

	public ClassId(String packageFqName) {
		this.packageFqName = packageFqName;
	}
}
