// Stand-in for kotlin-reflect class data finder.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import kotlin.reflect.jvm.internal.impl.name.b_2;

public interface h_2 {
	g_2 G(b_2 classId);
}
