/*
 * Captures the sixteen arguments of a ScreenContent.render call and replays them in the same order
 * when invoked with a composer, returning the unit value. The constructor takes singleLine as an
 * int, and invoke turns it back into 1 or 0.
 */
package unnamed;

public final class ScreenContentComposable implements TwoArgContent {
    public final String name;
    public final Transform fieldState;
    public final Modifier2 fieldCallbacks;
    public final boolean enabled;
    public final boolean selected;
    public final TextStyleConfig textStyle;
    public final FieldColors colors;
    public final FieldBorder border;
    public final boolean clip;
    public final int maxLines;
    public final boolean singleLine;
    public final RequestConverter converter;
    public final Transform trailingTransform;
    public final ButtonContentPadding padding;
    public final FieldLayout layout;
    public final ComposableFunction content;

    public ScreenContentComposable(String name, Transform fieldState, Modifier2 fieldCallbacks, boolean enabled, boolean selected, TextStyleConfig textStyle, FieldColors colors, FieldBorder border, boolean clip, int maxLines, int singleLine, RequestConverter converter, Transform trailingTransform, ButtonContentPadding padding, FieldLayout layout, ComposableFunction content, int flags) {
        super();
        this.name = name;
        this.fieldState = fieldState;
        this.fieldCallbacks = fieldCallbacks;
        this.enabled = enabled;
        this.selected = selected;
        this.textStyle = textStyle;
        this.colors = colors;
        this.border = border;
        this.clip = clip;
        this.maxLines = maxLines;
        // Any nonzero value counts as true. For example, 2 is stored as true and later passed to
        // render as 1.
        this.singleLine = singleLine != 0;
        this.converter = converter;
        this.trailingTransform = trailingTransform;
        this.padding = padding;
        this.layout = layout;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // arg0 must be a GroupComposer, and arg1 must be a non-null Integer, or invoke throws.
        GroupComposer composer = (GroupComposer)arg0;
        ((Integer)arg1).getClass();
        // The changed flags passed to render come from ChangedFlags.of(1), not from the Integer
        // argument.
        int changedFlags = ChangedFlags.of(1);
        ScreenContent.render(this.name, this.fieldState, this.fieldCallbacks, this.enabled, this.selected, this.textStyle, this.colors, this.border, this.clip, this.maxLines, this.singleLine ? 1 : 0, this.converter, this.trailingTransform, this.padding, this.layout, this.content, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
