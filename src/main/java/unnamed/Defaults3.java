/*
 * Exposes the constant DEFAULT_VALUE of 0. Loading the class also calls BitFlags.packFlags and
 * discards the result.
 */
package unnamed;

public abstract class Defaults3 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        BitFlags.packFlags(0, 0, 0, 0, 5);
    }
}
