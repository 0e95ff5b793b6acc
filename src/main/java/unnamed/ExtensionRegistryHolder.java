/*
 * Resolves one process-wide ExtensionRegistryHolder and caches it in the volatile instance field.
 * On first use, if RegistryLoader supplies a class, that class's static getEmptyRegistry method is
 * called by reflection. If the class is absent, the call throws, or it returns null, the shared
 * EMPTY holder is used. The choice is made under the class lock, so later calls return the stored
 * value without locking.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {
    public static volatile ExtensionRegistryHolder instance;
    public static final ExtensionRegistryHolder EMPTY;

    static {
        ExtensionRegistryHolder extensionRegistryHolder = new ExtensionRegistryHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY = extensionRegistryHolder;
    }

    public static ExtensionRegistryHolder getInstance() {
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        ExtensionRegistryHolder current = instance;
        if (current == null) {
            ExtensionRegistryHolder created;
            synchronized (ExtensionRegistryHolder.class) {
                created = instance;
                if (created == null) {
                    Class registryClass = RegistryLoader.REGISTRY_CLASS;
                    created = null;
                    if (registryClass != null) {
                        try {
                            // Static call with a null receiver and no arguments; a result of
                            // another type throws ClassCastException, which the catch below also
                            // absorbs.
                            created = (ExtensionRegistryHolder) registryClass.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        } catch (Exception e) {
                            // falls back to the empty registry below
                        }
                    }
                    if (created == null) {
                        created = EMPTY;
                    }
                    instance = created;
                }
            }
            // Either the value just chosen or the one another thread stored first.
            return created;
        }
        return current;
    }
}
