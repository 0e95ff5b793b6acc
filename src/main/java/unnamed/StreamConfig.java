/*
 * Holds the immutable settings of one camera output stream and renders them as a readable
 * Config(...) string. The constructor rejects a null size; every other field is stored without
 * checks, and toString handles a null cameraId explicitly.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public abstract class StreamConfig {
    public final Size size;
    public final int format;
    public final String cameraId;
    public final MirrorMode mirrorMode;
    public final DynamicRangeProfile dynamicRangeProfile;
    public final StreamUseCase streamUseCase;
    public final StreamUseHint streamUseHint;
    public final List sensorPixelModes;

    public StreamConfig(Size size, int format, String cameraId, MirrorMode mirrorMode, DynamicRangeProfile dynamicRangeProfile, StreamUseCase streamUseCase, StreamUseHint streamUseHint, List sensorPixelModes) {
        // getClass dereferences size, so a null size throws NullPointerException before any field
        // is set.
        size.getClass();
        this.size = size;
        this.format = format;
        this.cameraId = cameraId;
        this.mirrorMode = mirrorMode;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.streamUseCase = streamUseCase;
        this.streamUseHint = streamUseHint;
        this.sensorPixelModes = sensorPixelModes;
    }

    @Override
    public final String toString() {
        // The format int is shown through FormatNames.describe rather than as a raw number.
        StringBuilder builder = new StringBuilder("Config(size=").append(size).append(", format=")
                .append((Object) FormatNames.describe(format)).append(", camera=");
        String cameraId = this.cameraId;
        // A null cameraId prints as null; otherwise CameraId.format renders it. timestampBase has
        // no field and is always printed as null.
        return builder.append(cameraId == null ? "null" : (Object) CameraId.format(cameraId)).append(", mirrorMode=").append(mirrorMode)
                .append(", timestampBase=null, dynamicRangeProfile=").append(dynamicRangeProfile).append(", streamUseCase=").append(streamUseCase)
                .append(", streamUseHint=").append(streamUseHint).append(", sensorPixelModes=").append(sensorPixelModes).append(')').toString();
    }
}
