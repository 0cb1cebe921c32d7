/*
 * List form of the same test that passes straight through, so a null list gives false.
 */
package utils;

import java.util.List;

public class ListUtils {
	public static boolean isNotEmpty(List<?> list) {
		return CollectionHelper.isNotEmpty(list);
	}
}
