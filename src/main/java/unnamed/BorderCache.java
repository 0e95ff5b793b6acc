/*
 * Holds four nullable drawing objects (a bitmap, a canvas, a draw scope and a path) in mutable
 * public fields, and bases equality, hashing and toString on all four.
 */
package unnamed;

public final class BorderCache {
    /**
     * Every field starts null and is public, so callers fill them in directly; equals and hashCode
     * follow whatever values are current, so the hash changes when a field is reassigned.
     */
    public ImageBitmap imageBitmap = null;
    public Canvas2 canvas = null;
    public CanvasDrawScope canvasDrawScope = null;
    public Path2 borderPath = null;

    @Override
    public final boolean equals(Object o) {
        // Compares the fields in declaration order with Equality.equal; the first mismatch sets
        // the result to false and the later fields are skipped.
        boolean result = true;
        if (this != o) {
            if (!(o instanceof BorderCache)) {
                result = false;
            } else {
                BorderCache rhs = (BorderCache) o;
                if (!Equality.equal(this.imageBitmap, rhs.imageBitmap)) {
                    result = false;
                } else if (!Equality.equal(this.canvas, rhs.canvas)) {
                    result = false;
                } else if (!Equality.equal(this.canvasDrawScope, rhs.canvasDrawScope)) {
                    result = false;
                } else if (!Equality.equal(this.borderPath, rhs.borderPath)) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        ImageBitmap imageBitmap = this.imageBitmap;
        int result = 0;
        int temp = imageBitmap == null ? 0 : imageBitmap.hashCode();
        // The four hashes combine as ((h1*31 + h2)*31 + h3)*31 + h4, and a null field counts as 0.
        // For example, if only the bitmap is set and its hash is 1, the result is 29791.
        int result2 = ((result * 31) + temp) * 31;
        Canvas2 canvas = this.canvas;
        int temp2 = result2 + (canvas == null ? 0 : canvas.hashCode());
        CanvasDrawScope canvasDrawScope = this.canvasDrawScope;
        int result3 = ((temp2 * 31) + (canvasDrawScope == null ? 0 : canvasDrawScope.hashCode())) * 31;
        Path2 path2 = this.borderPath;
        if (path2 != null) {
            result = path2.hashCode();
        }
        return result3 + result;
    }

    @Override
    public final String toString() {
        String name = "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
        return name;
    }
}
