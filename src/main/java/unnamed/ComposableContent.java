/*
 * Captures the arguments of one LabeledText.render call and replays them each time it is invoked
 * with a composer, returning Unit. The constructor stores kind as a byte, extraFlags as a short
 * and visible as a boolean.
 */
package unnamed;

public final class ComposableContent implements TwoArgContent {
    public final String label;
    public final Modifier2 modifier;
    public final TextStyleConfig style;
    public final Transform onClick;
    public final byte kind;
    public final boolean enabled;
    public final int count;
    public final boolean visible;
    public final int changedBits;
    public final short extraFlags;

    public ComposableContent(String label, Modifier2 modifier, TextStyleConfig style, Transform onClick, int kind, boolean enabled, int count, int visible, int changedBits, int extraFlags) {
        this.label = label;
        this.modifier = modifier;
        this.style = style;
        this.onClick = onClick;
        this.kind = (byte) kind;
        this.enabled = enabled;
        this.count = count;
        // Any nonzero int counts as visible; invoke turns it back into 1 or 0 for render.
        this.visible = visible != 0;
        this.changedBits = changedBits;
        this.extraFlags = (short) extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before the stored bits go through updateChangedFlags.
        int changed = WireType.updateChangedFlags(changedBits | 1);
        LabeledText.render(label, modifier, style, onClick, kind, enabled, count, visible ? 1 : 0, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
