/*
 * Builds a constrained high-speed capture session. It collects the Surface values from the surface
 * map and asks the device, through T0, to create the session. On success it returns a
 * ConstrainedSession over a SurfaceConfig built from the same map and the stored SessionConfig. On
 * failure it logs, calls the callback's onFailure and returns CameraOutputHelper.TYPE_2.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class HighSpeedSessionFactory implements CaptureSessionFactory {
    public final SessionConfig sessionConfig;

    public HighSpeedSessionFactory(
            SessionConfig sessionConfig,
            CameraSession extra

    ) {
        // extra is checked for null but is not kept.
        extra.getClass();
        this.sessionConfig = sessionConfig;
    }

    @Override
    public CaptureSession createSession(
            ai0 device,
            Map surfaceMap,
            SessionCallback callback
    ) {
        callback.getClass();
        // Every map value must be a Surface or the cast fails. The list follows the map's entry
        // order.
        ArrayList surfaces = new ArrayList(surfaceMap.size());
        Iterator iterator = surfaceMap.entrySet().iterator();
        while (iterator.hasNext()) {
            surfaces.add(
                    (Surface) ((Map.Entry) iterator.next())
                            .getValue()
            );
        }
        if (!device.T0(surfaces, callback)) {
            io.sentry.android.core.SentryLogcatAdapter.e(
                    "CXCP",
                    "Failed to create ConstrainedHighSpeedCaptureSession from "
                            + device
                            + " for "
                            + callback
                            + "!"
            );
            callback.onFailure();
            // The failure path returns a fixed value and never builds a SurfaceConfig.
            return CameraOutputHelper.TYPE_2;
        }
        SurfaceConfig surfaceConfig = SessionConfigBuilder.build(surfaceMap, sessionConfig);
        return new ConstrainedSession(a82.e, surfaceConfig);
    }
}
