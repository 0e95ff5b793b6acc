/*
 * Defines a character set for radix-style encoding and precomputes the values an encoder and
 * decoder need from it. The constructor fills a 128-entry ASCII table mapping each character back
 * to its index, rejecting non-ASCII and repeated characters. It then derives chunk sizes from the
 * alphabet length. Two alphabets are equal when their character arrays match, whatever their
 * names.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;

public final class Alphabet {

    public final String name;
    public final char[] chars;
    public final int mask;
    public final int bytesPerChunk;
    public final int charsPerChunk;
    public final int charsPerGroup;
    public final byte[] decodeTable;

    public Alphabet(String name, char[] chars) {
        // Slots stay -1 for characters outside the alphabet, so a decoder can spot invalid input
        // with one lookup.
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);

        for (int index = 0; index < chars.length; index++) {
            char c = chars[index];

            boolean inBounds = c < 128;
            if (!inBounds) {
                Preconditions2.fail(Messages.format("Non-ASCII character: %s", c));
                throw null;
            }
            // A slot still at -1 means this character has not appeared earlier in the array.
            boolean first = table[c] == -1;
            if (!first) {
                Preconditions2.fail(Messages.format("Duplicate character: %s", c));
                throw null;
            }
            table[c] = (byte) index;
        }

        this.name = name;
        this.chars = chars;
        // An ArithmeticException from log2 is rethrown as IllegalArgumentException that reports
        // the alphabet length.
        try {
            int length = chars.length;
            RoundingMode mode = RoundingMode.UNNECESSARY;

            this.charsPerChunk = MathUtil.log2(length);
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Illegal alphabet length " + chars.length, e);
        }
        // Worked values: if log2 gives 5 (32 chars), trailing zeros are 0, so bytesPerChunk is 8
        // and charsPerGroup is 5. If it gives 6 (64 chars), trailing zeros are 1, so bytesPerChunk
        // is 4 and charsPerGroup is 3.
        int trailingZeros = Integer.numberOfTrailingZeros(this.charsPerChunk);
        this.bytesPerChunk = 1 << (3 - trailingZeros);
        this.charsPerGroup = this.charsPerChunk >> trailingZeros;
        // For a power-of-two length, length - 1 selects the low bits that index one character.
        this.mask = chars.length - 1;
        this.decodeTable = table;
        boolean[] reachable = new boolean[this.bytesPerChunk];
        for (int i = 0; i < this.charsPerGroup; i++) {

            RoundingMode mode2 = RoundingMode.CEILING;
            reachable[MathUtil.divideCeil(i * 8, this.charsPerChunk)] = true;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Alphabet) {
            Alphabet alphabet = (Alphabet) obj;
            if (Arrays.equals(this.chars, alphabet.chars)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.chars) + 1237;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
