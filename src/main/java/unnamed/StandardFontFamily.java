/*
 * Font family type whose only behaviour here is a fixed toString label.
 */
package unnamed;

public final class StandardFontFamily extends FontFamilyBase {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
