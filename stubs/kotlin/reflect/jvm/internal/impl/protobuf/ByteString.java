// Stand-in for kotlin-reflect flat ByteString.
package kotlin.reflect.jvm.internal.impl.protobuf;

public class ByteString {
	public byte[] bytes;

	public ByteString(byte[] bytes) {
		this.bytes = bytes;
	}

	/**
	 * Fixed true, unlike ropes.
	 */
	public boolean isBalanced() {
		return true;
	}

	public int size() {
		return bytes.length;
	}
}
