/*
 * Singleton BiConsumerHandler whose accept always ends by throwing what RuntimeHelper.wrap builds
 * from the first argument, ignoring the second. Loading the class binds BindingTarget four times
 * around a BindingFactory(1), tags the result with 2, 3 and 4, and seals the whole chain.
 */
package unnamed;

public final class ThrowingConsumer3 implements BiConsumerHandler {
    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        Class<BindingTarget> firstClass = BindingTarget.class;
        Class<BindingTarget> secondClass = BindingTarget.class;
        Class<BindingTarget> thirdClass = BindingTarget.class;
        Registry.seal(Registry.bind(BindingTarget.class, Registry.tag(Registry.bind(thirdClass, Registry.tag(Registry.bind(secondClass, Registry.tag(Registry.bind(firstClass, new BindingFactory(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.BiConsumerHandler
    public final void accept(Object obj, Object obj2) {
        throw RuntimeHelper.wrap(obj);
    }
}
