/*
 * Memoizing wrapper around another InstanceProvider. wrap installs it at most once, and get calls
 * the delegate only until it first returns, then serves the cached value. Both fields are
 * volatile, and a sentinel object marks the unset state, so null is a cacheable result and the
 * unlocked fast path sees a fully published value.
 */
package unnamed;

public final class SingletonProvider implements InstanceProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile InstanceProvider delegate;
    public volatile Object instance;

    public static InstanceProvider wrap(InstanceProvider provider) {
        // An existing SingletonProvider is returned as is, so wrapping twice never stacks caches.
        if (!(provider instanceof SingletonProvider)) {
            SingletonProvider singletonProvider = new SingletonProvider();
            singletonProvider.instance = UNINITIALIZED;
            singletonProvider.delegate = provider;
            return singletonProvider;
        }
        return provider;
    }

    @Override
    public final Object get() {
        Object current = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (current == uninitialized) {
            Object result;
            // Re-reading inside the lock keeps two racing threads from both calling the delegate.
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    Object existing = this.instance;
                    // A reentrant call from delegate.get on the same thread can set instance
                    // first; the same result is accepted, and a different one throws.
                    if (existing != uninitialized && existing != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the delegate after the value is stored releases a reference that is
                    // no longer needed.
                    this.delegate = null;
                }
            }
            return result;
        }
        return current;
    }
}
