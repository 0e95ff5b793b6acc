package unnamed;

public final class BindingConsumerB implements BiConsumerHandler {
    public static final BindingConsumerB INSTANCE = new BindingConsumerB();

    static {
        // Registered once, when the class loads. Unlike the optional variant, the binding is not
        // wrapped.
        ListExtKt.register(ListExtKt.bind(BindingTarget.class, new BindingFactory(1)));
    }

    @Override // unnamed.BiConsumerHandler
    public final void invoke(Object type, Object key) {
        // Always throws the exception built for type.
        throw RuntimeHelper.exceptionFor(type);
    }
}
