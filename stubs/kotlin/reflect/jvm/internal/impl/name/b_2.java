// Stand-in for kotlin-reflect class id.
package kotlin.reflect.jvm.internal.impl.name;

public class b_2 {
	public String a;

	public b_2(String a) {
		this.a = a;
	}
}
