/*
 * Holds one shared map of sync versions, keying each by type then key, so type 3 with key "0" is
 * stored under "30".
 */
package sync;

import java.util.*;

public class SyncVersionManager {
	public static final SyncVersionManager instance = new SyncVersionManager();
	public Map<String, Long> versions = new HashMap<>();

	public void saveVersion(int type, long version, String key) {
		versions.put(type + key, version);
	}
}
