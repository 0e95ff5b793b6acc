/*
 * Both values are fixed at construction. The three-argument constructor sets kind 0, which falls
 * back to Object.toString.
 */
package unnamed;

/**
 * Holds a numerator and a denominator; kind 1 prints them as "numerator/denominator".
 */
public final class Fraction {

    public final long numerator;

    public final long denominator;

    public final byte kind;

    /**
     * The int argument is ignored.
     */
    public Fraction(int i, long j, long j2) {
        this.kind = 0;

        this.numerator = j;
        this.denominator = j2;
    }

    public Fraction(long j, long j2) {
        this.kind = (byte) 1;
        long j3 = j;
        long j4 = j2;

        this.numerator = j3;
        this.denominator = j4;
    }

    @Override
    public final String toString() {
        byte b = this.kind;
        if (b != 0) switch (b) {
            case 1:
                // For example, numerator 3 and denominator -4 give "3/-4". No reduction or sign
                // normalization happens.
                return String.valueOf(this.numerator) + "/" + this.denominator;
        }
        return super.toString();
    }
}
