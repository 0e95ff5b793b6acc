/*
 * Forwards a result to the launcher held by the given LauncherHolder, or reports an error when
 * that launcher is still null.
 */
package unnamed;

public final class LauncherResultDispatcher extends Messages {

    public final LauncherHolder delegate;

    public LauncherResultDispatcher(LauncherHolder holder) {
        this.delegate = holder;
    }

    public final void dispatchResult(Object value) {
        // The launcher is read from the holder on each call, so a launcher set after construction
        // is still used.
        ResultLauncher launcher = this.delegate.launcher;
        if (launcher != null) {
            launcher.dispatchResult(value);
        } else {
            CoroutineErrors.report("Launcher has not been initialized");
        }
    }
}
