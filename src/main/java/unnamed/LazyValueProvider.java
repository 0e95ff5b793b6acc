/*
 * Provider that always returns LazyDefaults.EMPTY. Each instance also holds its own ValueHolder
 * around a new Object.
 */
package unnamed;

public final class LazyValueProvider implements ValueProvider {
    public final ValueHolder valueHolder = new ValueHolder(new Object());

    @Override
    public ValueSource provide() {
        return LazyDefaults.EMPTY;
    }
}
