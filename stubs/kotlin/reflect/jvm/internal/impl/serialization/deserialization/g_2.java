// Stand-in for the deserialized class data of kotlin-reflect.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

public class g_2 {
}
