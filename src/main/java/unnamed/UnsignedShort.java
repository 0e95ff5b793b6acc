/*
 * Wraps a short that is ordered and printed as unsigned in the range 0 to 65535, while equals and
 * hashCode use the raw short. The two views agree because masking with 65535 maps each short to a
 * distinct value.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        super();
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        // Masking turns -1 into 65535, so it compares above 1. A non-UnsignedShort argument throws
        // ClassCastException.
        return Equality.compare(this.value & 65535, ((UnsignedShort)other).value & 65535);
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = false;
        if (other instanceof UnsignedShort) {
            if (((UnsignedShort)other).value == this.value) {
                equal = true;
            }

        }

        return equal;
    }

    @Override
    public int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A value of -1 prints as "65535".
        return String.valueOf(this.value & 65535);
    }

}
