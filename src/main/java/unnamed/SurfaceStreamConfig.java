/*
 * A deferred surface whose output comes either from a surface given up front, passed through
 * WireType.of, or from the future held by a surface source. The constructor used fixes mode, and
 * mode decides which path getSurfaceOutput takes.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceStreamConfig extends DeferredSurface {
    public final Object source;
    public final byte mode;

    @Override
    public final ListenableFuture2 getSurfaceOutput() {
        Object source = this.source;

        switch (this.mode) {
            case 0:
                return WireType.of((Surface) source);

            default:
                return ((SurfaceSource) source).surfaceFuture;
        }
    }

    /**
     * Mode 0 passes the caller's format and logical id through to the base class.
     */
    public SurfaceStreamConfig(Surface surface, Size resolution, int formatAndLogicalId) {
        super(formatAndLogicalId, resolution);
        this.mode = 0;
        this.source = surface;
    }
    public SurfaceStreamConfig(SurfaceSource surfaceSource, Size resolution) {
        super(34, resolution);
        this.mode = 1;
        this.source = surfaceSource;
    }
}
