// Stand-in for kotlin-reflect JVM class mapper.
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import java.util.Map;
import kotlin.reflect.jvm.internal.impl.descriptors.e;

public class q_2 {
	public Map<e, e> a;

	public q_2(Map<e, e> a) {
		this.a = a;
	}

	public e f(e klass) {
		return a.get(klass);
	}
}
