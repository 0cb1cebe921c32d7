// Stand-in for the flat ByteString of the protobuf runtime bundled in kotlin-reflect.
package kotlin.reflect.jvm.internal.impl.protobuf;

public class d_2 {
    public final byte[] a;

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
