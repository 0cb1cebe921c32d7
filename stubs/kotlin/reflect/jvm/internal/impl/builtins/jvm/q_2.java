// Stand-in for the JVM built-ins class mapper of kotlin-reflect.
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.e;

public class q_2 {
    public final Map<e, e> a;

    public q_2(Map<e, e> a) {
        this.a = a;
    }

    public e f(e klass) {
        return a.get(klass);
    }
}
