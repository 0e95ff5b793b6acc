/*
 * Loads the protobuf ExtensionRegistry class once when this class initialises; the shared field
 * stays null when that class is absent.
 */
package unnamed;

public abstract class ExtensionRegistryLoader {

    public static final Class extensionRegistryClass;

    static {
        Class<?> classInvoke = null;
        try {
            classInvoke = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
        }
        extensionRegistryClass = classInvoke;
    }

    public ExtensionRegistryLoader() {
    }
}
