/*
 * Singleton handler whose fail always throws the value after converting it with
 * RuntimeHelper.toThrowable.
 */
package unnamed;

public final class ThrowingConverter implements BiConsumerHandler {
    public static final ThrowingConverter INSTANCE = new ThrowingConverter();

    @Override
    public final void fail(Object value, Object context) {
        throw RuntimeHelper.toThrowable(value);
    }

    static {
        Class<FieldAnnotated> cls = FieldAnnotated.class;
        // Runs once at class load: starting from DescriptorBuilder(1), six nested bind calls on
        // FieldAnnotated, indexed 2 through 7, produce the descriptor that is registered.
        Registry.register(Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, new DescriptorBuilder(1)), 2)), 3)), 4)), 5)), 6)), 7));
    }
}
