/*
 * Tears down a camera frame surface when accepted. Under state.lock it clears frameTarget and
 * frameHandler together. It then detaches the frame listener, releases the SurfaceTexture and the
 * Surface, lowers renderer.activeCount and calls releaseIfIdle.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanupCallback implements Consumer2 {
    public final CameraRenderer $renderer;
    public final StateHolder2 $state;
    public final SurfaceTexture $surfaceTexture;
    public final Surface $surface;

    public SurfaceCleanupCallback(CameraRenderer renderer, StateHolder2 state, SurfaceTexture surfaceTexture, Surface surface) {
        this.$renderer = renderer;
        this.$state = state;
        this.$surfaceTexture = surfaceTexture;
        this.$surface = surface;
    }

    @Override
    public final void accept(Object remoteVideoTrack) {
        CameraRenderer renderer = this.$renderer;
        StateHolder2 state = this.$state;
        SurfaceTexture surfaceTexture = this.$surfaceTexture;
        Surface surface = this.$surface;
        FrameEvent videoTrack = (FrameEvent) remoteVideoTrack;

        // Both fields are cleared within one hold of state.lock, before the texture and surface
        // are released.
        synchronized (state.lock) {
            state.frameTarget = null;
            state.frameHandler = null;
        }

        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // The count drops before releaseIfIdle runs, so that call already sees this surface as
        // gone.
        renderer.activeCount--;
        renderer.releaseIfIdle();
    }
}
