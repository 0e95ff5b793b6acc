/*
 * Bundles two fresh paths from PathFactory with a wrapper around a new Android PathMeasure; all
 * three are created once in the constructor and kept in final fields.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasurer {
    public final Path2 firstBuffer;
    public final PathMeasureWrapper pathMeasure;
    public final Path2 secondBuffer;

    public PathMeasurer() {
        Path2 first = PathFactory.create();
        PathMeasureWrapper measure = new PathMeasureWrapper(new PathMeasure());
        Path2 second = PathFactory.create();
        this.firstBuffer = first;
        this.pathMeasure = measure;
        this.secondBuffer = second;
    }
}
