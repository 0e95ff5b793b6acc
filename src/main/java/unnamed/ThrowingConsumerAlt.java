/*
 * Singleton BiConsumerHandler whose accept always ends by throwing what RuntimeHelper.wrap builds
 * from the first argument. Loading the class binds BindingTarget three times around a
 * BindingFactory(1), with tags 2 and 3, and seals the chain.
 */
package unnamed;

public final class ThrowingConsumerAlt implements BiConsumerHandler {
    public static final ThrowingConsumerAlt INSTANCE = new ThrowingConsumerAlt();

    static {
        Class<BindingTarget> firstClass = BindingTarget.class;
        Class<BindingTarget> secondClass = BindingTarget.class;
        Registry.seal(Registry.bind(BindingTarget.class, Registry.tag(Registry.bind(secondClass, Registry.tag(Registry.bind(firstClass, new BindingFactory(1)), 2)), 3)));
    }

    @Override // unnamed.BiConsumerHandler
    public final void accept(Object obj, Object obj2) {
        throw RuntimeHelper.wrap(obj);
    }
}
