/*
 * Holds one flags constant, assigned zero in a static initializer.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
