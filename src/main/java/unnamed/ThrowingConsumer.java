/*
 * A handler whose fail method always throws what RuntimeHelper.failure builds from its first
 * argument and ignores the second.
 */
package unnamed;

public final class ThrowingConsumer implements BiConsumerHandler {
    static {
        // Runs at class load, before INSTANCE is assigned. It registers BindingTarget bindings
        // nested with levels 2 and 3 around a BindingFactory.
        Class<BindingTarget> bindingType = BindingTarget.class;
        Class<BindingTarget> nestedType = BindingTarget.class;
        Registry.register(Registry.bind(BindingTarget.class,
                Registry.withLevel(Registry.bind(nestedType,
                        Registry.withLevel(Registry.bind(bindingType, new BindingFactory(1)), 2)), 3)));
    }
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    @Override
    public void fail(Object param, Object param2) {
        throw RuntimeHelper.failure(param);
    }
}
