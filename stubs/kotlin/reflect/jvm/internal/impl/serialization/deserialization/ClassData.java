// Stand-in for kotlin-reflect class data.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

public class ClassData {
}
