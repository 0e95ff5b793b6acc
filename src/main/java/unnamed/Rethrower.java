/*
 * Handler that rethrows its first argument as a throwable and ignores the second. Its static setup
 * also registers tagged bindings for BindingTarget when the class loads.
 */
package unnamed;

public final class Rethrower implements BiConsumerHandler {
    public static final Rethrower INSTANCE;

    @Override
    public final void handle(Object obj, Object obj2) {
        throw RuntimeHelper.asThrowable(obj);
    }

    static {
        Rethrower rethrower = new Rethrower();
        INSTANCE = rethrower;
        Class<BindingTarget> cls = BindingTarget.class;
        Registry.register(Registry.bind(BindingTarget.class, Registry.withTag(Registry.bind(cls, Registry.withTag(Registry.bind(cls, new BindingFactory(1)), 2)), 3)));
    }
}
