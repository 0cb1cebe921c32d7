// Stand-in for Guava's flag telling whether JDK type variables equal only JDK type variables.
package com.google.common.reflect;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class v_2<T> {
    public static boolean a;

    static {
        TypeVariable<?> t = v_2.class.getTypeParameters()[0];
        a = !t.equals(z_2.e(v_2.class, "T", new Type[] {Object.class}));
    }
}
