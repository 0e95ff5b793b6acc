/*
 * Width and height in dp packed into one long as float bits, width in the upper 32 bits and height
 * in the lower 32; equality and hashing use the raw long.
 */
package unnamed;

public final class DpSize {
    public final long packedValue;

    public static final float unpackHeight(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static final float unpackWidth(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares raw bits, so a width of 0.0 and one of -0.0 make unequal sizes.
        if ((obj instanceof DpSize) && this.packedValue == ((DpSize) obj).packedValue) {
            return true;
        }
        return false;
    }

    public DpSize(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        long j = this.packedValue;
        // Bit pattern that marks an unspecified size.
        if (j == 9205357640488583168L) {
            return "DpSize.Unspecified";
        }
        // Otherwise formats each unpacked half with DpUnit.format and joins them, width first.
        return TextJoiner.join(DpUnit.format(unpackWidth(j)), "", DpUnit.format(unpackHeight(j)));
    }
}
