/*
 * Stores the arguments of a two-argument content call, which forwards a title, subtitle, modifier,
 * two colors, a style and flags to StateFlowFactory.render along with the composer it receives.
 */
package unnamed;

public final class LabeledContent implements TwoArgContent {
    public final String title;
    public final String subtitle;
    public final Modifier2 modifier;
    public final long color;
    public final long containerColor;
    public final TextStyleConfig style;
    public final int flags;

    public LabeledContent(String title, String subtitle, Modifier2 modifier, long color, long containerColor, TextStyleConfig style, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.color = color;
        this.containerColor = containerColor;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get bit 0 set before updateChangedFlags, so flags 4 enter as 5.
        int i = WireType.updateChangedFlags(this.flags | 1);
        StateFlowFactory.render(this.title, this.subtitle, this.modifier, this.color, this.containerColor, this.style, composer, i);
        return Unit.INSTANCE;
    }
}
