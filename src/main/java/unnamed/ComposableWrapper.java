/*
 * Captured arguments for one FieldCodec.render call, replayed by invoke with the Composer supplied
 * at call time. The constructor stores every value as given, and invoke rebuilds the two
 * changed-flag words before rendering; every type value takes the same path.
 */
package unnamed;

public final class ComposableWrapper implements TwoArgContent {

    public final byte type;
    public final float size;
    public final FieldSchema modifier;
    public final FieldSchema contentModifier;
    public final long color;
    public final Integer index;
    public final String text;
    public final int value;
    public final ImageSource image;
    public final boolean enabled;
    public final boolean selected;
    public final ActionCallback2 onClick;
    public final boolean showLabel;
    public final int changed;
    public final int changed1;
    /**
     * Narrowed from the int constructor argument, so only its low 16 bits survive: 0x10001 is
     * stored as 1.
     */
    public final short defaults;

    public ComposableWrapper(float f, FieldSchema modifier, FieldSchema contentModifier, long color, Integer index, String text, int value, ImageSource image, boolean enabled, boolean selected, ActionCallback2 onClick, boolean showLabel, int changed, int changed1, int defaults, byte type) {
        this.type = type;
        this.size = f;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.color = color;
        this.index = index;
        this.text = text;
        this.value = value;
        this.image = image;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.showLabel = showLabel;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = (short) defaults;
    }

    /**
     * Expects a Composer first and an Integer second, and returns UnitResult.INSTANCE after
     * rendering.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte type = this.type;
        UnitResult result = UnitResult.INSTANCE;
        int changed1 = this.changed1;
        int changed = this.changed;

        switch (type) {
            case 0: {
                // The getClass call on the cast second argument makes a non-Integer fail with
                // ClassCastException and null with NullPointerException, though its value is not
                // used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of changed is forced on before WireType.adjustFlags, while changed1 is
                // adjusted as stored; for example, changed 6 goes in as 7.
                int flags = WireType.adjustFlags(changed | 1);
                int flags1 = WireType.adjustFlags(changed1);
                FieldCodec.render(size, modifier, contentModifier, color, index, text, value, image, enabled, selected, onClick, showLabel, composer, flags, flags1, defaults);
                return result;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = WireType.adjustFlags(changed | 1);
                int flags1 = WireType.adjustFlags(changed1);
                FieldCodec.render(size, modifier, contentModifier, color, index, text, value, image, enabled, selected, onClick, showLabel, composer, flags, flags1, defaults);
                return result;
            }
        }
    }
}
