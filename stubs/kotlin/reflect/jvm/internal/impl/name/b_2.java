// Stand-in for the class id of kotlin-reflect's name model.
package kotlin.reflect.jvm.internal.impl.name;

public class b_2 {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }
}
