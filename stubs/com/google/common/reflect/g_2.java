// Stand-in for Guava's type variable key.
package com.google.common.reflect;

import java.lang.reflect.TypeVariable;
import java.util.Objects;

public class g_2 {
	public TypeVariable<?> a;

	public g_2(TypeVariable<?> a) {
		this.a = a;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof g_2 && a.getName().equals(((g_2) o).a.getName())
				&& a.getGenericDeclaration().equals(((g_2) o).a.getGenericDeclaration());
	}

	@Override
	public int hashCode() {
		return Objects.hash(a.getGenericDeclaration(), a.getName());
	}
}
