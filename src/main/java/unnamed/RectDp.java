/*
 * Rectangle in dp whose left edge is fixed at 40 and never stored. equals, hashCode and toString
 * all treat the left edge as that constant.
 */
package unnamed;

public final class RectDp {
    public final float minSize;

    public final float top;

    public final float right;

    public final float bottom;

    public RectDp(float top, float right, float bottom) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // minSize is the smaller of width (right - 40) and height (bottom - top). For example, top
        // 10, right 140 and bottom 60 give a width of 100, a height of 50 and a minSize of 50.
        this.minSize = Math.min(right - 40.0f, bottom - top);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RectDp)) {
            return false;
        }
        RectDp other = (RectDp) obj;
        // The first check compares the fixed left edge with itself. minSize is not compared
        // because it follows from the other three fields.
        if (!(DpValues.equal(40.0f, 40.0f) && DpValues.equal(this.top, other.top) && DpValues.equal(this.right, other.right) && DpValues.equal(this.bottom, other.bottom))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only top, right and bottom vary the hash; the starting value is a constant.
        return Float.hashCode(this.bottom) + Registry.hashFloat(this.right, Registry.hashFloat(this.top, 31457280, 31), 31);
    }

    @Override
    public final String toString() {
        // The left edge always prints as the formatted constant 40.
        String str = DpValues.format(40.0f);
        String str2 = DpValues.format(this.top);
        String str3 = DpValues.format(this.right);
        return StringUtil.concat(RuntimeHelper.concatArgs("RectDp(left=", str, ", top=", str2, ", right="), str3, ", bottom=", DpValues.format(this.bottom), ")");
    }
}
