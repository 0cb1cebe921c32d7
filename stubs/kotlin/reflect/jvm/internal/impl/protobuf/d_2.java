// Stand-in for kotlin-reflect flat ByteString.
package kotlin.reflect.jvm.internal.impl.protobuf;

public class d_2 {
	public byte[] a;

	public d_2(byte[] a) {
		this.a = a;
	}

	public boolean o() {
		return true;
	}

	public int size() {
		return a.length;
	}
}
