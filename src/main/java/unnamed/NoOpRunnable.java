/*
 * Use INSTANCE wherever a NoArgCallback is required but no action should happen.
 */
package unnamed;

/**
 * No-op callback singleton.
 */
public final class NoOpRunnable implements NoArgCallback {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void invoke() {
    }
}
