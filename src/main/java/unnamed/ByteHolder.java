/*
 * Immutable holder for a single byte value.
 */
package unnamed;

public final class ByteHolder extends ValueHolderBase {
    public final byte value;

    public ByteHolder(int value) {
        // The cast keeps only the low eight bits of the int, so 300 is stored as 44 and 200 as
        // -56.
        this.value = (byte) value;
    }
}
