/*
 * Single shared provider whose get returns the Defaults instance created once in the constructor,
 * held through a LazyValue and cast on each call.
 */
package unnamed;

public final class DefaultsProvider implements Provider {
    public static final DefaultsProvider INSTANCE = new DefaultsProvider();
    public final LazyValue lazyValue;

    public DefaultsProvider() {
        Defaults defaults = new Defaults() {};
        this.lazyValue = new LazyValue(defaults);
    }

    @Override
    public final Defaults get() {
        return (Defaults)this.lazyValue.value;
    }
}
