// Stand-in for kotlin-reflect JVM built-ins customizer: its Java analogue lookup.
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import java.util.Map;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public class JvmBuiltInsCustomizer {
	public Map<ClassDescriptor, ClassDescriptor> analogues;

	public JvmBuiltInsCustomizer(Map<ClassDescriptor, ClassDescriptor> analogues) {
		this.analogues = analogues;
	}

	public ClassDescriptor getJavaAnalogue(ClassDescriptor klass) {
		return analogues.get(klass);
	}
}
