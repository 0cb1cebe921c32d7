// Stand-in for kotlin-reflect rope ByteString.
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.Arrays;

public class d0_2 extends d_2 {
	public static int[] h = {1, 1};
	public int b;
	public d_2 c;
	public d_2 d;

	static {
		while (h[h.length - 1] > 0) {
			h = Arrays.copyOf(h, h.length + 1);
			h[h.length - 1] = h[h.length - 2] + h[h.length - 3];
		}
		h[h.length - 1] = Integer.MAX_VALUE;
	}

	public d0_2(d_2 c, d_2 d) {
		super(null);
		this.c = c;
		this.d = d;
		b = c.size() + d.size();
	}

	@Override
	public boolean o() {
		return false;
	}

	@Override
	public int size() {
		return b;
	}
}
