/*
 * Null-tolerant emptiness test: null or empty gives false, and any element gives true.
 */
package utils;

import java.util.Collection;

public class CollectionHelper {
	public static boolean isNotEmpty(Collection<?> c) {
		return c != null && !c.isEmpty();
	}
}
