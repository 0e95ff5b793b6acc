/*
 * Immutable value holding a crop rectangle taken before scaling, the child size to scale to, and
 * the child size originally selected, with equality, hashing and text built from all three.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class PreferredChildSize {
    public final Rect cropRectBeforeScaling;
    public final Size childSizeToScale;
    public final Size originalSelectedChildSize;

    public PreferredChildSize(Rect cropRectBeforeScaling, Size childSizeToScale, Size originalSelectedChildSize) {
        // The two sizes are required non-null; getClass throws NullPointerException otherwise.
        childSizeToScale.getClass();
        originalSelectedChildSize.getClass();
        this.cropRectBeforeScaling = cropRectBeforeScaling;
        this.childSizeToScale = childSizeToScale;
        this.originalSelectedChildSize = originalSelectedChildSize;
    }


    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PreferredChildSize)) {
            return false;
        } else {
            PreferredChildSize that = (PreferredChildSize) other;
            // Rect.equals compares the four edge coordinates, so distinct rectangles with the same
            // bounds count as equal.
            if (cropRectBeforeScaling.equals(that.cropRectBeforeScaling)) {
                return Equality.areEqual(childSizeToScale, that.childSizeToScale) && Equality.areEqual(originalSelectedChildSize, that.originalSelectedChildSize);
            } else {
                return false;
            }
        }
    }

    public final int hashCode() {
        // Multiply-by-31 chain over crop, child size and original size, in that order, consistent
        // with equals.
        int cropHash = cropRectBeforeScaling.hashCode() * 31;
        int childHash = childSizeToScale.hashCode() + cropHash;
        return (childHash * 31) + originalSelectedChildSize.hashCode();
    }

    public final String toString() {
        return "PreferredChildSize(cropRectBeforeScaling=" + cropRectBeforeScaling + ", childSizeToScale=" + childSizeToScale + ", originalSelectedChildSize=" + originalSelectedChildSize + ")";
    }
}
