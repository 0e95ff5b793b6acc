/*
 * A ByteString over a slice of a byte array, kept as the shared array plus an offset and length;
 * each read adds offset to the index.
 */
package unnamed;

public final class SubArrayByteString extends ByteString {
    public final int length;
    public final int offset;

    public SubArrayByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        // The slice from offset to offset plus length must fit inside bytes; it is checked once
        // here so later reads can rely on it.
        ByteStringChecks.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // byteAt bounds the index by length, while internalByteAt skips that check.
        ByteStringChecks.checkIndex(index, this.length);
        return this.bytes[this.offset + index];
    }

    @Override
    public final byte internalByteAt(int index) {
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final void copyTo(int srcOffset, int dstOffset, int count, byte[] dstArray) {
        // srcOffset is relative to the slice, so it is shifted by offset before copying.
        System.arraycopy(this.bytes, this.offset + srcOffset, dstArray, dstOffset, count);
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.offset;
    }
}
