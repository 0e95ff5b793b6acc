/*
 * Value wrapper that narrows an int to a byte and compares, hashes and prints that byte.
 */
package unnamed;

public final class Lock3ABehavior {
    public final byte value;

    public Lock3ABehavior(int value) {
        // Narrowing keeps the low 8 bits: 300 is stored as 44, and 200 is printed as -56.
        this.value = (byte) value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Lock3ABehavior) {
            byte otherValue = ((Lock3ABehavior) o).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return "Lock3ABehavior(value=" + (int) value + ")";
    }
}
