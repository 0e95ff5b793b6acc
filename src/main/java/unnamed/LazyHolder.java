/*
 * Shared provider whose get returns the value held by its Lazy, built around a HeldValue.
 */
package unnamed;

public final class LazyHolder implements InstanceProvider {
    public static final LazyHolder INSTANCE = new LazyHolder();

    @Override
    public final Object get() { return lazyValue.value; }

    public final Lazy lazyValue = new Lazy(new HeldValue());
}
