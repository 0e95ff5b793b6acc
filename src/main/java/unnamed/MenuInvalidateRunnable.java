/*
 * Runs one of two actions on the host activity by kind: kind 0 invalidates its options menu, and
 * any other kind passes it to HostActivity.runPending.
 */
package unnamed;

public final class MenuInvalidateRunnable implements Runnable {
    public final byte kind;
    public final HostActivity menuHost;

    public MenuInvalidateRunnable(HostActivity menuHost, byte kind) {
            super();
            this.kind = kind;
            this.menuHost = menuHost;
    }

    public void run() {
            switch (this.kind) {
        case 0:
                this.menuHost.invalidateOptionsMenu();
        break;
        default:
                HostActivity.runPending(this.menuHost);
        break;
        }
        }

}
