/*
 * Exposes an int constant that is set to zero when the class loads.
 */
package unnamed;

public abstract class Defaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new IntBox(0);
    }
}
