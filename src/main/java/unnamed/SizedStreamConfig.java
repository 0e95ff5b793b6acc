/*
 * StreamConfig subtype with no added state or behavior; its constructor passes all eight arguments
 * to the parent unchanged.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class SizedStreamConfig extends StreamConfig {
    public SizedStreamConfig(Size size, int format, String id, MirrorMode mirrorMode, StreamAttributes attributes, StreamSettings settings, StreamExtras extras, List list) {
        super(size, format, id, mirrorMode, attributes, settings, extras, list);
    }
}
