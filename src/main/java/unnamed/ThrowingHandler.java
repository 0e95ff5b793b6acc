/*
 * Handler whose reject always throws the exception RuntimeHelper builds from the first argument,
 * ignoring the second. Loading the class also registers a BindingFactory for BindingTarget.
 */
package unnamed;

public final class ThrowingHandler implements BiConsumerHandler {

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();
    static {
	Registry.register(Registry.bind(BindingTarget.class, new BindingFactory(1)));
    }

    @Override
    public final void reject(Object arg0, Object arg1) {
	throw RuntimeHelper.exceptionFor(arg0);
    }

}
