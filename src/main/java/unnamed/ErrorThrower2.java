/*
 * Handler whose handle method never returns normally: it always throws what
 * RuntimeHelper.unsupported builds from its first argument. Loading the class also runs a
 * registration chain over OpenExternallyEvent.
 */
package unnamed;

public final class ErrorThrower2 implements BiConsumerHandler {
    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

    static {
        Class<OpenExternallyEvent> first = OpenExternallyEvent.class;
        Class<OpenExternallyEvent> second = OpenExternallyEvent.class;
        Class<OpenExternallyEvent> third = OpenExternallyEvent.class;
        // Starts from a BindingFactory(1) and registers the event class four times, with next
        // steps 2, 3 and 4 between them, then hands the result to Registry.build.
        Registry.build(Registry.register(OpenExternallyEvent.class, Registry.next(Registry.register(third, Registry.next(Registry.register(second, Registry.next(Registry.register(first, new BindingFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw RuntimeHelper.unsupported(first);
    }
}
