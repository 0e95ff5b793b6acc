/*
 * Path segment holding six float offsets, dx1, dy1, dx2, dy2, dx and dy, that passes 2 to its base
 * constructor. Values are equal only when all six floats compare equal with Float.compare, so NaN
 * equals NaN while 0.0f and -0.0f differ. hashCode uses Float.hashCode, which agrees with that
 * comparison.
 */
package unnamed;

public final class RelativeCurveToSegment extends QuadToSegment {
    public final float dx1;

    public final float dy1;

    public final float dx2;

    public final float dy2;

    public final float dx;

    public final float dy;

    public RelativeCurveToSegment(final float dx1, final float dy1, final float dx2, final float dy2, final float dx, final float dy) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RelativeCurveToSegment)) {
            return false;
        } else {
            boolean result;
            // result becomes false at the block's end unless the first five floats all match. In
            // that case the labeled break keeps the outcome of the dy comparison.
            compare: {
                result = Float.compare(this.dx1, ((RelativeCurveToSegment) other).dx1) == 0;
                if (result) {
                    result = Float.compare(this.dy1, ((RelativeCurveToSegment) other).dy1) == 0;
                    if (result) {
                        result = Float.compare(this.dx2, ((RelativeCurveToSegment) other).dx2) == 0;
                        if (result) {
                            result = Float.compare(this.dy2, ((RelativeCurveToSegment) other).dy2) == 0;
                            if (result) {
                                result = Float.compare(this.dx, ((RelativeCurveToSegment) other).dx) == 0;
                                if (result) {
                                    if (Float.compare(this.dy, ((RelativeCurveToSegment) other).dy) == 0) {
                                        result = true;
                                    } else {
                                        result = false;
                                    }
                                    break compare;
                                }
                            }
                        }
                    }
                }

                result = false;
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        // The fold starts from 31 times the dx1 hash, and the final dy hash is added without a
        // further multiply.
        int code = Float.hashCode(this.dx1) * 31;
        code = Registry.hashFloat(this.dy1, code, 31);
        code = Registry.hashFloat(this.dx2, code, 31);
        code = Registry.hashFloat(this.dy2, code, 31);
        code = Registry.hashFloat(this.dx, code, 31);
        return Float.hashCode(this.dy) + code;
    }

    @Override
    public final String toString() {
        // The text starts with RelativeCurveTo(dx1= and appends the six values in field order,
        // closed by a parenthesis.
        return RuntimeHelper.builderOfFloats("RelativeCurveTo(dx1=", this.dx1, "", this.dy1, "").append(this.dx2).append("").append(this.dy2)
                .append("").append(this.dx).append("").append(this.dy).append(")").toString();
    }
}
