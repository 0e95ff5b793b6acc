/*
 * Singleton handler whose accept throws the throwable that RuntimeHelper derives from its first
 * argument. Class initialization registers a BindingFactory for BindingTarget, registers again
 * with order 2, and seals the result.
 */
package unnamed;

public final class ThrowingVisitor implements BiConsumerHandler {
    public static final ThrowingVisitor INSTANCE;

    static {
        ThrowingVisitor visitor = new ThrowingVisitor();
        INSTANCE = visitor;
        Class<BindingTarget> c = BindingTarget.class;
        Registry.seal(Registry.register(c, Registry.withOrder(Registry.register(c, new BindingFactory(1)), 2)));
    }

    @Override
    public final void accept(Object obj1, Object obj2) {
        throw RuntimeHelper.toThrowable(obj1);
    }
}
