package unnamed;

/**
 * Holds one Sentry fragment-package value, set once at construction and never checked for null.
 */
public final class SentryFragmentHolder {
    public final io.sentry.android.fragment.d fragment;

    public SentryFragmentHolder(io.sentry.android.fragment.d fragment) {
        this.fragment = fragment;
    }
}
