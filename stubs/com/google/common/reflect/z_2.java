// Stand-in for Guava's artificial type variables.
package com.google.common.reflect;

import java.lang.reflect.*;

public class z_2 {
	public static <D extends GenericDeclaration> TypeVariable<D> e(D declaration, String name, Type[] bounds) {
		return Types.newArtificialTypeVariable(declaration, name, bounds);
	}
}
