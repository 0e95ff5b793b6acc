/*
 * Keeps a shared registry map and empties it while holding the class lock, so concurrent clears
 * run one after another.
 */
package unnamed;

import java.util.Iterator;

public abstract class RegistryCleaner {
    public static final RegistryMap registry = new RegistryMap(0);

    public static synchronized void clearRegistry() {
        RegistryMap registry = RegistryCleaner.registry;
        Iterator iterator = ((RegistryValues) registry.values()).iterator();
        // When there are no values, the map is cleared and the method returns.
        if (!iterator.hasNext()) {
            registry.clear();
            return;
        }
        if (iterator.next() == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
