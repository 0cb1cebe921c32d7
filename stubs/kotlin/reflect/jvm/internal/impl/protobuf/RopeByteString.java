// Stand-in for kotlin-reflect rope ByteString.
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.Arrays;

public class RopeByteString extends ByteString {
	public static int[] minLengthByDepth = {1, 1};
	public int totalLength;
	public ByteString left;
	public ByteString right;

	static {
		int[] h = minLengthByDepth;
		while (h[h.length - 1] > 0) {
			h = Arrays.copyOf(h, h.length + 1);
			h[h.length - 1] = h[h.length - 2] + h[h.length - 3];
		}
		h[h.length - 1] = Integer.MAX_VALUE;
		minLengthByDepth = h;
	}

	public RopeByteString(ByteString left, ByteString right) {
		super(null);
		this.left = left;
		this.right = right;
		totalLength = left.size() + right.size();
	}

	@Override
	public boolean isBalanced() {
		// Always false; protobuf's rope checks totalLength against minLengthByDepth[treeDepth].
		return false;
	}

	@Override
	public int size() {
		return totalLength;
	}
}
