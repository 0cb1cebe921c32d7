// Stand-in for kotlin-reflect built-ins package fragment.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2;

public class b_2 {
	public h_2 i;

	public b_2(h_2 i) {
		this.i = i;
	}
}
