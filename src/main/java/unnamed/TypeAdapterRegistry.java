/*
 * At class load, sets NONE to 0 and registers the same pass-through adapter for this class and for
 * RolloutAssignment on a new builder.
 */
package unnamed;

public abstract class TypeAdapterRegistry {
    public static final int NONE;

    static {
        NONE = 0;
        TypeAdapterBuilder builder = new TypeAdapterBuilder();
        Class<TypeAdapterRegistry> registryClass = TypeAdapterRegistry.class;
        PassThroughAdapter adapter = PassThroughAdapter.INSTANCE;
        builder.register(registryClass, adapter);
        builder.register(RolloutAssignment.class, adapter);
    }
}
