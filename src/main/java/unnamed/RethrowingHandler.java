/*
 * Error callback that throws whatever RuntimeHelper makes of its first argument and ignores the
 * second; loading the class registers a Schema binding.
 */
package unnamed;

public final class RethrowingHandler implements TwoArgCallback {
    public static final RethrowingHandler INSTANCE = new RethrowingHandler();

    static {
        ClassRegistry.register(ClassRegistry.pair(Schema.class, new BindingTarget(1)));
    }

    @Override
    public final void accept(Object error, Object extra) {
        throw RuntimeHelper.asException(error);
    }
}
