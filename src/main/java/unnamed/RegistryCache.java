/*
 * Holds one static, process-wide ConcurrentHashMap for shared entries.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class RegistryCache {

	public static final ConcurrentHashMap registry = new ConcurrentHashMap<>();
}
