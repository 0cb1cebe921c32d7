// Stand-in for kotlin-reflect class descriptor.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.w;

public class e extends w.K {
	public w.C b;

	public e(List<w> supertypes) {
		b = new w.C(this, supertypes);
	}

	public w.C p() {
		return b;
	}
}
