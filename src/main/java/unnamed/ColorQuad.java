/*
 * Holds four packed color values, one per corner of a rectangle: top-left, top-right, bottom-left
 * and bottom-right. copy builds a new quad in which any argument equal to 16L keeps the current
 * corner. equals compares each corner through ColorUtils.equal. hashCode chains the four long
 * hashes with multiplier 31.
 */
package unnamed;

public final class ColorQuad {
    public final long topLeft;
    public final long topRight;
    public final long bottomLeft;
    public final long bottomRight;

    public ColorQuad(long topLeft, long topRight, long bottomLeft, long bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * Example: copy(16L, 5L, 16L, 16L) keeps three corners and replaces only topRight with 5L; for
     * that reason this method can never set a corner to the value 16L itself.
     */
    public final ColorQuad copy(long newTopLeft, long newTopRight, long newBottomLeft, long newBottomRight) {
        // 16L marks an unspecified value, which keeps the current one
        long resolvedTopLeft = newTopLeft != 16L ? newTopLeft : topLeft;
        long resolvedTopRight = newTopRight != 16L ? newTopRight : topRight;
        long resolvedBottomLeft = newBottomLeft != 16L ? newBottomLeft : bottomLeft;
        long resolvedBottomRight = newBottomRight != 16L ? newBottomRight : bottomRight;
        return new ColorQuad(resolvedTopLeft, resolvedTopRight, resolvedBottomLeft, resolvedBottomRight);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null && o instanceof ColorQuad) {
                ColorQuad other = (ColorQuad) o;
                long otherTopLeft = other.topLeft;
                int value = ColorDefaults.value;
                // All four corners must match position by position, so a quad whose corners are
                // swapped is not equal to the original.
                if (ColorUtils.equal(this.topLeft, otherTopLeft) && ColorUtils.equal(topRight, other.topRight) && ColorUtils.equal(bottomLeft, other.bottomLeft) && ColorUtils.equal(bottomRight, other.bottomRight)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int value = ColorDefaults.value;
        // The hash starts from topLeft's hash times 31, folds in topRight and then bottomLeft with
        // factor 31, and finally adds bottomRight's hash without a multiplier.
        int hash = RuntimeHelper.combine(RuntimeHelper.combine(Long.hashCode(topLeft) * 31, 31, topRight), 31, bottomLeft);
        return Long.hashCode(this.bottomRight) + hash;
    }
}
