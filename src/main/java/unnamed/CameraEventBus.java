/*
 * Each instance owns exactly one final, freshly created lock object and has no other state.
 */
package unnamed;

public final class CameraEventBus {
    public final Object lock;

    public CameraEventBus() {
        this.lock = new Object();
    }
}
