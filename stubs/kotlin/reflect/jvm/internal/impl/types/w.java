// Stand-in for kotlin-reflect type.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.List;

public class w {
	public C a;

	public w(C a) {
		this.a = a;
	}

	public C H() {
		return a;
	}

	public static class C {
		public final K a;
		public final List<w> b;

		public C(K a, List<w> b) {
			this.a = a;
			this.b = b;
		}

		public K a() {
			return a;
		}

		public List<w> g() {
			return b;
		}
	}

	public static class K {
		public K a() {
			return this;
		}
	}
}
