/*
 * Stores the arguments of one of three composable calls and replays that call when invoked with a
 * composer and an int. Both constructors fill the same twelve fields, so a field holds a different
 * type depending on kind. invoke casts each field back to the type its branch needs. Kind 0
 * forwards to ComponentHelpers.ProgressIndicator, kind 1 to AuthScreens.StyledIconButton, and any
 * other kind to AuthScreens.StyledButton; every branch returns b67.a.
 */
package unnamed;

public final class ComposableAdapter implements TwoArgContent {
    /**
     * Selects the branch in invoke; the first constructor always sets 0, and the second takes it
     * from its caller.
     */
    public final byte kind;
    public final k15 shape;
    public final AnyFunction onValueChange;
    public final Object content;
    public final eg4 modifier;
    public final Object border;
    public final Object padding;
    public final Object textStyle;
    public final boolean enabled;
    public final Object colors;
    public final int changed;
    /**
     * Kept as a short, so the cast in either constructor truncates a flags argument above 32767 or
     * below -32768.
     */
    public final short flags;

    /**
     * Builds the kind 0 path; the stored types must match the casts in the case 0 branch, or
     * invoke throws ClassCastException.
     */
    public ComposableAdapter(Callback content, eg4 modifier, boolean enabled, a86 colors, TextStyling textStyle, BorderStyling border, PaddingStyling padding, k15 shape, ComposeInvokable onValueChange, int changed, int flags) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.textStyle = textStyle;
        this.border = border;
        this.padding = padding;
        this.shape = shape;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.flags = (short) flags;
    }

    /**
     * Builds the button paths: kind 1 needs colors to be an Arranger and textStyle an
     * IconButtonPalette, while any other kind needs an Aligner, a ButtonPalette and a StrokeSpec
     * border.
     */
    public ComposableAdapter(eg4 modifier, PagerController content, k15 shape, Object colors, Object textStyle, BorderSpec border, boolean enabled, gg padding, Transform onValueChange, int changed, int flags, byte kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.shape = shape;
        this.colors = colors;
        this.textStyle = textStyle;
        this.border = border;
        this.enabled = enabled;
        this.padding = padding;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                nv2 it = (nv2) p1;
                ((Integer) p2).intValue();
                Callback callback = (Callback) this.content;
                eg4 ifNotMock = this.modifier;
                boolean radioDisabled = this.enabled;
                a86 color = (a86) this.colors;
                TextStyling textStyle = (TextStyling) this.textStyle;
                BorderStyling shape = (BorderStyling) this.border;
                PaddingStyling border = (PaddingStyling) this.padding;
                k15 text = this.shape;
                ComposeInvokable state = (ComposeInvokable) this.onValueChange;
                // The stored changed mask gets its lowest bit set before it goes through
                // ChangedFlags.update; for example a stored 6 becomes 7.
                int dirty = ChangedFlags.update(this.changed | 1);
                ComponentHelpers.ProgressIndicator(callback, ifNotMock, radioDisabled, color, textStyle, shape, border, text, state, it, dirty, this.flags);
                return b67.a;
            case 1:
                nv2 it2 = (nv2) p1;
                ((Integer) p2).intValue();
                PagerController field = (PagerController) this.content;
                Arranger style = (Arranger) this.colors;
                IconButtonPalette button = (IconButtonPalette) this.textStyle;
                BorderSpec g = (BorderSpec) this.border;
                gg p = (gg) this.padding;
                Transform backgroundColors = (Transform) this.onValueChange;
                eg4 modifier = this.modifier;
                k15 shape2 = this.shape;
                boolean enabled = this.enabled;
                int i = ChangedFlags.update(this.changed | 1);
                AuthScreens.StyledIconButton(modifier, field, shape2, style, button, g, enabled, p, backgroundColors, it2, i, this.flags);
                return b67.a;
            // Any kind other than 0 or 1, including negative bytes, lands here.
            default:
                nv2 it3 = (nv2) p1;
                ((Integer) p2).intValue();
                PagerController field2 = (PagerController) this.content;
                eg4 modifier2 = this.modifier;
                k15 shape3 = this.shape;
                Aligner style2 = (Aligner) this.colors;
                ButtonPalette button2 = (ButtonPalette) this.textStyle;
                StrokeSpec g2 = (StrokeSpec) this.border;
                gg p2x = (gg) this.padding;
                Transform backgroundColors2 = (Transform) this.onValueChange;
                boolean enabled2 = this.enabled;
                int i2 = ChangedFlags.update(this.changed | 1);
                AuthScreens.StyledButton(modifier2, field2, shape3, style2, button2, g2, enabled2, p2x, backgroundColors2, it3, i2, this.flags);
                return b67.a;
        }
    }
}
