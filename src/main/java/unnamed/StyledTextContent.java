/*
 * Stores the arguments of a content call that forwards fifteen stored values, the composer and
 * three flag values to TaskComponents.render. The flag values are narrowed at construction and
 * adjusted before each call.
 */
package unnamed;

import java.util.List;

public final class StyledTextContent implements TwoArgContent {
    public final ModifierScope annotatedText;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final List items;
    public final String label;
    public final int minLines;
    public final PagerController textStyle;
    public final Density interactionSource;
    public final Transform leadingIcon;
    public final Transform trailingIcon;
    public final Transform prefix;
    public final Transform suffix;
    public final Transform placeholder;
    public final Callback visualTransformation;
    public final Transform supportingText;
    public final int flags;
    public final short bitmask;
    public final byte mask;

    public StyledTextContent(ModifierScope annotatedText, Modifier2 modifier, boolean enabled, List items, String label, int minLines, PagerController textStyle, Density interactionSource, Transform leadingIcon, Transform trailingIcon, Transform prefix, Transform suffix, Transform placeholder, Callback visualTransformation, Transform supportingText, int flags, int bitmask, int mask) {
        this.annotatedText = annotatedText;
        this.modifier = modifier;
        this.enabled = enabled;
        this.items = items;
        this.label = label;
        this.minLines = minLines;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.placeholder = placeholder;
        this.visualTransformation = visualTransformation;
        this.supportingText = supportingText;
        this.flags = flags;
        // Narrowing keeps only the low 16 bits: 70000 is stored as 4464, and values from 32768 to
        // 65535 become negative.
        this.bitmask = (short) bitmask;
        // Keeps only the low 8 bits: 300 is stored as 44, and 200 becomes -56.
        this.mask = (byte) mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on flags but not on bitmask; the short is widened back to an int with sign
        // extension before updateChangedFlags.
        int i = WireType.updateChangedFlags(this.flags | 1);
        int i1 = WireType.updateChangedFlags(this.bitmask);
        // The byte mask is passed as is and widened to an int with its sign.
        TaskComponents.render(this.annotatedText, this.modifier, this.enabled, this.items, this.label, this.minLines, this.textStyle, this.interactionSource, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.placeholder, this.visualTransformation, this.supportingText, composer, i, i1, this.mask);
        return Unit.INSTANCE;
    }
}
