/*
 * Registers, once at class load, a single factory-based BindingTarget binding. accept always
 * throws the exception RuntimeHelper builds for the given type.
 */
package unnamed;

public final class BindingConsumerB implements PairHandler {
    public static final BindingConsumerB INSTANCE = new BindingConsumerB();

    static {
        ListExtKt.register(ListExtKt.bind(BindingTarget.class, new BindingFactory(1)));
    }

    @Override // unnamed.PairHandler
    public final void accept(Object type, Object key) {
        throw RuntimeHelper.exceptionFor(type);
    }
}
