/*
 * Registers a chain of BindingTarget bindings once when the class initializes, and throws from
 * both accept and write with an exception built from the given object.
 */
package unnamed;

/**
 * Handler that rejects every object it is asked to write.
 */
public final class ThrowingSchema implements BiConsumerHandler {

    public static final ThrowingSchema INSTANCE = new ThrowingSchema();

    static {
        Class<BindingTarget> target = BindingTarget.class;
        Class<BindingTarget> target2 = BindingTarget.class;
        Class<BindingTarget> target3 = BindingTarget.class;
        // The bindings nest innermost first: factory 1, then tags 2, 3 and 4, each wrapped in
        // another bind, and only the outermost is registered.
        Registry.register(Registry.bind(BindingTarget.class, Registry.tag(
                Registry.bind(target3, Registry.tag(
                        Registry.bind(target2, Registry.tag(
                                Registry.bind(target, new BindingFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object objectToWrite, Object writerObj) {
        write(objectToWrite, writerObj);
    }

    public void write(Object objectToWrite, Object writerObj) {
        throw RuntimeHelper.createException(objectToWrite);
    }
}
