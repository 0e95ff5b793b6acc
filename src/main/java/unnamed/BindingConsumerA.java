/*
 * Registers, once at class load, a BindingTarget binding that wraps a factory-based BindingTarget
 * binding through ListExtKt.optional. accept never returns normally: it always throws the
 * exception RuntimeHelper builds for the given type.
 */
package unnamed;

public final class BindingConsumerA implements PairHandler {
    public static final BindingConsumerA INSTANCE = new BindingConsumerA();

    static {
        ListExtKt.register(ListExtKt.bind(BindingTarget.class, ListExtKt.optional(ListExtKt.bind(BindingTarget.class, new BindingFactory(1)), 2)));
    }

    @Override // unnamed.PairHandler
    public final void accept(Object type, Object key) {
        throw RuntimeHelper.exceptionFor(type);
    }
}
