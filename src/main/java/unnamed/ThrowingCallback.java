/*
 * Callback that rethrows its first argument as an unchecked throwable through a shared INSTANCE.
 * The class initializer builds a registry of nested BindingTarget bindings and does not keep it.
 */
package unnamed;

public final class ThrowingCallback implements BiConsumerHandler {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    static {
        Class targetClass = BindingTarget.class;
        Registry.build(Registry.bind(BindingTarget.class, Registry.withOrdinal(Registry.bind(targetClass, Registry.withOrdinal(Registry.bind(targetClass, Registry.withOrdinal(Registry.bind(targetClass, Registry.withOrdinal(Registry.bind(targetClass, new BindingFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object arg, Object arg2) {
        // Only the first argument is used, and this method never returns normally unless
        // uncheckedThrowable returns.
        throw RuntimeHelper.uncheckedThrowable(arg);
    }
}
