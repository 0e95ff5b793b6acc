/*
 * Holds the shared selection-handle tag and a helper for two floats packed into one long.
 */
package unnamed;

public abstract class SelectionHandles {
    public static final SelectionTag tag = new SelectionTag("SelectionHandleInfo");

    /**
     * Keeps the high float and lowers the low float by 1, so (10, 5) becomes (10, 4).
     */
    public static final long adjustOffset(long j) {
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) - 1.0f) & 4294967295L);
    }
}
