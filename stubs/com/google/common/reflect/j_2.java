// Stand-in for Guava's type resolver.
package com.google.common.reflect;

import java.lang.reflect.Type;
import java.util.*;

public class j_2 {
	public TypeResolver a;

	public j_2(f_2 table) {
		TypeResolver resolver = new TypeResolver();
		for (Map.Entry<g_2, Type> entry : table.a.entrySet()) {
			resolver = resolver.where(entry.getKey().a, entry.getValue());
		}
		a = resolver;
	}

	public Type b(Type type) {
		return a.resolveType(type);
	}

	public Type[] c(Type[] types) {
		return Arrays.stream(types).map(this::b).toArray(Type[]::new);
	}
}
