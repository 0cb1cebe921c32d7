/*
 * Returns an immutable one-entry map; ImmutableMap rejects a null key or value.
 */
package support;

import com.google.common.collect.ImmutableMap;
import java.util.Map;

public class JsonHelper {
	public static Map<String, Object> singleEntry(String key, Object value) {
		return ImmutableMap.of(key, value);
	}
}
