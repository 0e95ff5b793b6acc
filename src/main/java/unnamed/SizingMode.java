/*
 * Five shared instances carrying no fields of their own here, so they differ only by identity.
 */
package unnamed;

public final class SizingMode extends SizingModeBase {

    public static final SizingMode FIXED = new SizingMode();
    public static final SizingMode FILL = new SizingMode();
    public static final SizingMode WRAP = new SizingMode();
    public static final SizingMode INTRINSIC = new SizingMode();
    public static final SizingMode AUTO = new SizingMode();
}
