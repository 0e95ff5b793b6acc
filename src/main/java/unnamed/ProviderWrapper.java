/*
 * Adapts a ValueReference into a LongSource by unwrapping the PackedValue it holds, and exposes
 * the reference itself for equality.
 */
package unnamed;

public final class ProviderWrapper implements LongSource, FunctionDelegateHolder {
    public final ValueReference provider;

    public ProviderWrapper(ValueReference provider) {
        this.provider = provider;
    }

    @Override
    public final long getValue() {
        // The reference's current content must be a PackedValue, and it is read again on every
        // call.
        return ((PackedValue) this.provider.get()).value;
    }

    @Override
    public final FunctionMarker asProvider() {
        return this.provider;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that implements both interfaces is equal to this one when its asProvider()
        // result equals this provider. Equality is therefore decided by the provider alone, and
        // hashCode follows the same provider.
        if (!(obj instanceof LongSource) || !(obj instanceof FunctionDelegateHolder)) {
            return false;
        }
        FunctionMarker other = ((FunctionDelegateHolder) obj).asProvider();
        return this.provider.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.provider.hashCode();
    }
}
