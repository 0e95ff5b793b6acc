/*
 * Two-argument callback that holds captured row arguments and, when invoked with a composer,
 * passes them to ChecklistEditComposables.labeledActionRow.
 */
package unnamed;

public final class LambdaInvoker implements TwoArgContent {

    public final String tag;
    public final long startTime;
    public final Modifier2 style;
    public final boolean enabled;
    public final Callback onDismiss;
    public final short flags;
    public final byte mode;

    public LambdaInvoker(String label, long action, Modifier2 icon, boolean enabled, Callback checked, int flags, int mode) {
        this.tag = label;
        this.startTime = action;
        this.style = icon;
        this.enabled = enabled;
        this.onDismiss = checked;
        // The casts keep only the low 16 bits of flags and the low 8 bits of mode.
        this.flags = (short)flags;
        this.mode = (byte)mode;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The second argument is ignored; the first must be a ComposerHandle or the cast throws
        // ClassCastException.
        ComposerHandle composer = (ComposerHandle)o1;

        // Bit 0 is forced on before WireType.normalizeFlags rewrites the value, e.g. stored flags
        // 6 become 7 first.
        int newFlags = flags | 0b1;
        newFlags = WireType.normalizeFlags(newFlags);
        ChecklistEditComposables.labeledActionRow(tag, startTime, style, this.enabled, onDismiss, composer, newFlags, mode);
        return UnitValue.INSTANCE;

    }
}
