/*
 * Holds a navigation dispatcher and a back-press dispatcher, and the constructor refuses to build
 * the holder when both are null.
 */
package unnamed;

public final class BackDispatcherHolder {
    public final BackPressDispatcher backDispatcher;
    public final QueryParams navigationDispatcher;

    public BackDispatcherHolder(QueryParams navigationDispatcher, BackPressDispatcher backDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.backDispatcher = backDispatcher;
        // The navigation dispatcher is checked first and the back dispatcher only when it is null,
        // so construction fails only when neither is given.
        Object dispatcher = navigationDispatcher;
        if (navigationDispatcher == null) {
            dispatcher = backDispatcher;
        }

        if (dispatcher == null) {
            Preconditions2.raise("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }
}
