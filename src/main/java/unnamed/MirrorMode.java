/*
 * Wraps a mirror setting stored in a single byte. Equality, hashing and text all use that byte.
 */
package unnamed;

public final class MirrorMode {
    public final byte value;

    public MirrorMode(int i) {
        // Values outside -128..127 wrap, so MirrorMode(256) equals MirrorMode(0), and toString of
        // MirrorMode(200) shows -56.
        this.value = (byte) i;
    }

    public static String describe(int i) {
        return "MirrorMode(value=" + i + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MirrorMode) || this.value != ((MirrorMode) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
