/*
 * Stores every argument for a TextLabel.render call and replays them in the same order when
 * invoked with a composer. softWrap and readOnly arrive as ints, are kept as booleans and go back
 * out as 1 or 0. minLines and imeAction pass through WireType.updateFlags, minLines with bit 1
 * forced on, while keyboardType is passed as is.
 */
package unnamed;

import java.util.Map;

public final class TextFieldParams implements SuspendFunction2 {
    public final StyledText text;
    public final Modifier2 modifier;
    public final long fontSize;
    public final long lineHeight;
    public final DensitySpec density;
    public final FontResolver fontFamilyResolver;
    public final long letterSpacing;
    public final long baselineShift;
    public final boolean softWrap;
    public final boolean enabled;
    public final int maxLines;
    public final boolean readOnly;
    public final Map colors;
    public final Transform onValueChange;
    public final TextStyleConfig textDecoration;
    public final int minLines;
    public final int imeAction;
    public final int keyboardType;

    public TextFieldParams(StyledText text, Modifier2 modifier, long fontSize, long lineHeight, DensitySpec density, FontResolver fontFamilyResolver, long letterSpacing, long baselineShift, int softWrap, boolean enabled, int maxLines, int readOnly, Map colors, Transform onValueChange, TextStyleConfig textDecoration, int minLines, int imeAction, int keyboardType) {
        this.text = text;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        // Any nonzero int counts as true, so 2 is stored as true and later sent back as 1.
        this.softWrap = softWrap != 0;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.readOnly = readOnly != 0;
        this.colors = colors;
        this.onValueChange = onValueChange;
        this.textDecoration = textDecoration;
        this.minLines = minLines;
        this.imeAction = imeAction;
        this.keyboardType = keyboardType;
    }

    @Override
    public final Object invoke(Object p0, Object changed) {
        nv2 composer = (nv2) p0;
        ((Integer) changed).getClass();
        TextLabel.render(this.text, this.modifier, this.fontSize, this.lineHeight, this.density, this.fontFamilyResolver, this.letterSpacing, this.baselineShift, this.softWrap ? 1 : 0, this.enabled, this.maxLines, this.readOnly ? 1 : 0, this.colors, this.onValueChange, this.textDecoration, composer, WireType.updateFlags(this.minLines | 1), WireType.updateFlags(this.imeAction), this.keyboardType);
        return b67.a;
    }
}
