/*
 * Value type for a path segment given by one end point, compared and hashed by x and y.
 */
package unnamed;

public final class ReflectiveQuadTo extends QuadToSegment {
    public final float x;
    public final float y;

    public ReflectiveQuadTo(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveQuadTo)) {
            return false;
        }
        ReflectiveQuadTo other = (ReflectiveQuadTo) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equality consistent with Float.hashCode.
        return Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.x) * 31;
        return Float.hashCode(this.y) + i;
    }

    @Override
    public final String toString() {
        return "ReflectiveQuadTo(x=" + this.x + "" + this.y + ")";
    }
}
