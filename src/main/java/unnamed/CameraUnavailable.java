/*
 * Records which camera string was unavailable; null is rejected, and toString wraps the value
 * through yi0.b.
 */
package unnamed;

public final class CameraUnavailable extends pl0 {
    public final String camera;

    public CameraUnavailable(String camera) {
        camera.getClass();
        this.camera = camera;
    }

    @Override
    public final String toString() {
        return "CameraUnavailable(camera=" + yi0.b(this.camera) + ")";
    }
}
