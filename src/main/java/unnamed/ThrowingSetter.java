/*
 * Singleton handler whose accept never returns normally: it throws the exception that
 * RuntimeHelper builds from the first argument. Loading the class runs a chain of Registry calls
 * over FieldAnnotated that starts from DescriptorBuilder(1), applies indices 2 through 7 from the
 * inside out, and then calls finish.
 */
package unnamed;

public final class ThrowingSetter implements BiConsumerHandler {

    public static final ThrowingSetter INSTANCE = new ThrowingSetter();

    static {
        Registry.finish(Registry.forType(FieldAnnotated.class,
                Registry.withIndex(Registry.forType(FieldAnnotated.class,
                Registry.withIndex(Registry.forType(FieldAnnotated.class,
                Registry.withIndex(Registry.forType(FieldAnnotated.class,
                Registry.withIndex(Registry.forType(FieldAnnotated.class,
                Registry.withIndex(Registry.forType(FieldAnnotated.class,
                Registry.withIndex(Registry.forType(FieldAnnotated.class, new DescriptorBuilder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(final Object obj, final Object obj2) {
        throw RuntimeHelper.newException(obj);
    }
}
