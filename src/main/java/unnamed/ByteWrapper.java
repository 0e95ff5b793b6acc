/*
 * Immutable holder of one byte, fixed at construction.
 */
package unnamed;

public final class ByteWrapper {
    public final byte value;
    
    public ByteWrapper(byte input) {
        this.value = input;
    }
}
