/*
 * Static holder of ColorRole constants and a 40 button height, all fixed in one static
 * initializer.
 */
package unnamed;

public abstract class ThemeColors {

    public static final ColorRole defaultContentColor;
    public static final ColorRole onSurfaceColor;

    public static final float buttonHeight;

    public static final ColorRole onSurfaceVariantColor;

    public static final ColorRole onPrimaryColor;
    public static final ColorRole primaryColor;

    static {
        StyleTokens tokens = MaterialStyles.DEFAULT;
        primaryColor = ColorRole.Primary;
        onSurfaceColor = ColorRole.OnSurface;
        onPrimaryColor = ColorRole.OnPrimary;
        buttonHeight = 40.0F;
        // Must follow the onSurfaceColor assignment, since Java rejects reading a blank static
        // final before it is assigned; defaultContentColor thus ends up as the same role,
        // OnSurface.
        defaultContentColor = onSurfaceColor;
        onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    }
}
