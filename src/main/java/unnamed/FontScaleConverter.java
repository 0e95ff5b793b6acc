/*
 * Maps sp to dp and back by interpolating between two parallel lookup tables of equal, nonzero
 * length.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaleConverterContract {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Rejects tables of different length or empty tables.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Preconditions2.throwIllegalArgument("Array lengths must match and be nonzero");
            throw null;
        }
        // The arrays are kept as given, so any later change to them changes the mapping.
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public float dpToSp(float dp) {
        // The reverse direction uses the same tables with their roles swapped: the dp value is
        // located in toDpValues and read back from fromSpValues.
        return StylusIcons.interpolate(dp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public float spToDp(float sp) {
        return StylusIcons.interpolate(sp, this.fromSpValues, this.toDpValues);
    }

    /**
     * Equality and hashCode depend on array contents, not identity, so two converters built from
     * equal tables are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && (other instanceof FontScaleConverter)) {
            FontScaleConverter converter = (FontScaleConverter) other;
            return Arrays.equals(this.fromSpValues, converter.fromSpValues) &&
                    Arrays.equals(this.toDpValues, converter.toDpValues);
        }
        return false;
    }

    public int hashCode() {
        int fromSpHash = Arrays.hashCode(this.fromSpValues);
        int toDpHash = Arrays.hashCode(this.toDpValues);
        return fromSpHash * 31 + toDpHash;
    }

    public String toString() {
        String fromSp = Arrays.toString(this.fromSpValues);
        fromSp.getClass();
        String toDp = Arrays.toString(this.toDpValues);
        toDp.getClass();
        return "FontScaleConverter{fromSpValues=" + fromSp + ", toDpValues=" + toDp + "}";
    }
}
