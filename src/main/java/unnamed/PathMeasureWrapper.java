/*
 * Copies a stretch of the measured path into the Android Path inside a Path2, failing through
 * throwIllegalState when no destination is given.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathMeasureWrapper {

    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure pathMeasure) {
        this.measure = pathMeasure;
    }

    public final void extractSegment (float startFraction, float stopFraction, Path2 dest) {
        if (dest != null) {
            Path destination = dest.path;
            // getSegment treats both arguments as distances along the contour, and passing true
            // makes the copied segment start with a moveTo.
            measure.getSegment(startFraction, stopFraction, destination, true);
            return;
        }
        ThrowHelper.throwIllegalState("Unable to obtain android.graphics.Path");
    }
}
