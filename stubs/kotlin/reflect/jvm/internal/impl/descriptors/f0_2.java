// Stand-in for the package fragment provider of kotlin-reflect.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;
import java.util.Map;

public class f0_2 {
    public final Map<String, List<Object>> a;

    public f0_2(Map<String, List<Object>> a) {
        this.a = a;
    }
}
