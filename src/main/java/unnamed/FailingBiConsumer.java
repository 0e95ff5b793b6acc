/*
 * accept never returns normally: it throws whatever RuntimeHelper.createException builds from the
 * first argument and ignores the second.
 */
package unnamed;

public final class FailingBiConsumer implements BiConsumerHandler {
    public static final FailingBiConsumer INSTANCE;

    @Override
    public final void accept(Object first, Object second) {
        var tmp = RuntimeHelper.createException(first);
        throw tmp;
    }

    static {
        INSTANCE = new FailingBiConsumer();
        Class<FieldAnnotated> first = FieldAnnotated.class;
        Class<FieldAnnotated> second = FieldAnnotated.class;
        // Class loading also registers a descriptor for FieldAnnotated, built by nesting
        // Registry.field calls around DescriptorBuilder(1) and then applying withNumber 2 and
        // withNumber 3, innermost first.
        Registry.register(Registry.field(FieldAnnotated.class, Registry.withNumber(Registry.field(second, Registry.withNumber(Registry.field(first, new DescriptorBuilder(1)), 2)), 3)));
    }
}
