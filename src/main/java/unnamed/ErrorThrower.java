/*
 * Singleton handler whose fail method always throws whatever RuntimeHelper.unexpected builds from
 * the target.
 */
package unnamed;

public final class ErrorThrower implements BiConsumerHandler {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        Class<FieldAnnotated> first = FieldAnnotated.class;
        Class<FieldAnnotated> second = FieldAnnotated.class;
        // Runs once, on class initialization: a descriptor for FieldAnnotated is passed through
        // Registry.tagged with 2 and then 3, and registered.
        Registry.register(Registry.annotate(FieldAnnotated.class, Registry.tagged(Registry.annotate(second, Registry.tagged(Registry.annotate(first, new DescriptorBuilder(1)), 2)), 3)));
    }

    @Override
    public final void fail(Object target, Object value) {
        throw RuntimeHelper.unexpected(target);
    }
}
