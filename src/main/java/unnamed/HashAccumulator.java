/*
 * Builds an incremental hash by staging input in a small little-endian buffer and consuming it in
 * 16-byte blocks. Each block is mixed into accumulatorA and accumulatorB as two 64-bit words.
 * totalLength counts only bytes already mixed, not bytes still waiting in the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class HashAccumulator {
    public final ByteBuffer buffer;
    public long accumulatorA = 0;
    public long accumulatorB = 0;
    public int totalLength = 0;

    public HashAccumulator() {
        this.buffer = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
    }

    public final void flushBuffer() {
        // flip switches the buffer to reading, and compact then moves the leftover bytes (fewer
        // than 16) to the front for further writes.
        this.buffer.flip();
        while (this.buffer.remaining() >= 16) {
            processBlock(this.buffer);
        }
        this.buffer.compact();
    }

    public final void processBlock(ByteBuffer slice) {
        // Each call consumes exactly 16 bytes of the slice and advances its position by that much.
        long data1 = slice.getLong();
        long data2 = slice.getLong();

        data1 *= 0x87c37b91114253d5L;
        data1 = Long.rotateLeft(data1, 31);
        data1 *= 0x4cf5ad432745937fL;
        accumulatorA ^= data1;
        accumulatorA = Long.rotateLeft(accumulatorA, 27);
        accumulatorA += accumulatorB;
        accumulatorA = accumulatorA * 5 + 0x52dce729;

        data2 *= 0x4cf5ad432745937fL;
        data2 = Long.rotateLeft(data2, 33);
        data2 *= 0x87c37b91114253d5L;
        accumulatorB ^= data2;
        accumulatorB = Long.rotateLeft(accumulatorB, 31);
        accumulatorB += accumulatorA;
        accumulatorB = accumulatorB * 5 + 0x38495ab5;

        totalLength += 16;
    }

    public final HashAccumulator update(byte[] bytes) {
        ByteBuffer input = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);

        // Example: two 10-byte updates leave 20 bytes buffered with fewer than 8 free, so one
        // block is mixed, 4 bytes remain and totalLength becomes 16.
        if (input.remaining() <= buffer.remaining()) {
            buffer.put(input);
            if (buffer.remaining() < 8) {
                flushBuffer();
            }
            return this;
        }

        // For larger input, the buffer is topped up to 16 bytes and mixed, whole blocks are then
        // mixed straight from the input, and the tail is buffered.
        int alignment = 16 - buffer.position();
        for (int i = 0; i < alignment; i++) {
            buffer.put(input.get());
        }
        flushBuffer();

        while (input.remaining() >= 16) {
            processBlock(input);
        }
        buffer.put(input);

        return this;
    }
}
