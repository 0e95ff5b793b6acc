/*
 * Holds one shared Instance, created when the class initializes.
 */
package unnamed;

public final class Instance extends Variant {
    public static final Instance INSTANCE;

    static {
        INSTANCE = new Instance();
    }
}
