// Stand-in for Guava's type table.
package com.google.common.reflect;

import java.lang.reflect.Type;
import java.util.Map;

public class f_2 {
	public Map<g_2, Type> a;

	public f_2(Map<g_2, Type> a) {
		this.a = a;
	}
}
