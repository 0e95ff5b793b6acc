/*
 * A two-argument handler whose accept always throws its first argument, converted by
 * RuntimeHelper.asThrowable; the second argument is ignored.
 */
package unnamed;

public final class ThrowingHandler4 implements BiConsumerHandler {
    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    static {
        Class<HandlerTarget> first = HandlerTarget.class;
        Class<HandlerTarget> second = HandlerTarget.class;
        Class<HandlerTarget> third = HandlerTarget.class;
        Class<HandlerTarget> fourth = HandlerTarget.class;
        // HandlerTarget is registered through nested bind and withOrder calls with orders 2 to 5,
        // wrapped around a TargetNode(1).
        Registry.register(Registry.bind(HandlerTarget.class,
                Registry.withOrder(Registry.bind(fourth, Registry.withOrder(Registry.bind(third, Registry.withOrder(
                        Registry.bind(second, Registry.withOrder(Registry.bind(first, new TargetNode(1)), 2)), 3)), 4)),
                        5)));
    }

    @Override
    public final void accept(Object a, Object b) {
        throw RuntimeHelper.asThrowable(a);
    }
}
