package unnamed;

import java.io.IOException;

/**
 * Thrown when CodedOutputStream is writing to a flat byte array
 * and has reached its limit.
 */
public final class ByteArrayOverflowException extends IOException {
    /**
     * Message is the base text plus the write position, the limit and the requested length, e.g.
     * ": Pos: 10, limit: 12, len: 4".
     */
    public ByteArrayOverflowException(long position, long limit, int length, IndexOutOfBoundsException cause2) {
        super(
                "CodedOutputStream was writing to a flat byte array and ran out of space."
                        .concat(": Pos: " + position + ", limit: " + limit + ", len: " + length), cause2);
    }

    /**
     * Carries only the base text, with no position details.
     */
    public ByteArrayOverflowException(IndexOutOfBoundsException cause2) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause2);
    }
}
