/*
 * Re-exposes nine shared styles, eight Style values and one StyleRef, as constants copied from
 * DefaultStyleSource when this class is initialised. The static block compares two fixed numbers
 * and throws through ArgumentChecks only if they fall outside the range 0 to 100.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final Style primaryStyle = DefaultStyleSource.primaryStyle;
    public static final Style secondaryStyle = DefaultStyleSource.secondaryStyle;
    public static final Style tertiaryStyle = DefaultStyleSource.tertiaryStyle;
    public static final Style quaternaryStyle = DefaultStyleSource.quaternaryStyle;
    public static final Style quinaryStyle = DefaultStyleSource.quinaryStyle;
    public static final Style senaryStyle = DefaultStyleSource.senaryStyle;
    public static final Style septenaryStyle = DefaultStyleSource.septenaryStyle;
    public static final Style octonaryStyle = DefaultStyleSource.octonaryStyle;
    public static final StyleRef iconStyle = DefaultStyleSource.iconStyle;

    static {
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            ArgumentChecks.throwIllegalArgument("The percent should be in the range of [0, 100]");
        }
    }
}
