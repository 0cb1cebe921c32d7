// Stand-in for Guava's type variable equality flag.
package com.google.common.reflect;

import java.lang.reflect.*;

public class v_2<T> {
	public static boolean a;

	static {
		TypeVariable<?> t = v_2.class.getTypeParameters()[0];
		a = !t.equals(z_2.e(v_2.class, "T", new Type[] {Object.class}));
	}
}
