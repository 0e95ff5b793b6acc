/*
 * Captures the arguments of one TextFieldUi.render call and replays them when invoked as
 * two-argument content. The composer comes from invoke's first argument, and the unit value is
 * returned after rendering.
 */
package unnamed;

public final class TextFieldContent implements TwoArgContent {
    public final String text;
    public final String label;
    public final Interactor interactor;
    public final ConnectionHandle itemStyle;
    public final Integer iconRes;
    public final String contentDescription;
    public final boolean enabled;
    public final boolean toggled;
    public final short padding;
    public final Transform onClick;
    public final byte style;
    public final short flags;

    /**
     * toggled, padding, style and flags arrive as ints and are narrowed. toggled becomes true for
     * any non-zero value, padding and flags keep their low 16 bits, and style keeps its low 8, so
     * a style of 256 is stored as 0. reserved is not stored.
     */
    public TextFieldContent(String text, String label, Interactor interactor,
        ConnectionHandle itemStyle, Integer iconRes, String contentDescription, boolean enabled,
        int toggled, int padding, Transform onClick, int reserved, int style, int flags) {
        this.text = text;
        this.label = label;
        this.interactor = interactor;
        this.itemStyle = itemStyle;
        this.iconRes = iconRes;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.toggled = toggled != 0;
        this.padding = (short) padding;
        this.onClick = onClick;
        this.style = (byte) style;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer hostCb = (Composer) composer;
        // The first flags value is a fixed constant passed through updateChangedFlags, so it never
        // depends on changedObj, which invoke does not read. style goes through the same function
        // to form the second flags value.
        int changedFlags = ComposeFlags.updateChangedFlags(817889281);
        int styleFlags = ComposeFlags.updateChangedFlags(this.style);
        // toggled is turned back into 1 or 0 for render.
        TextFieldUi.render(this.text, this.label, this.interactor,
            this.itemStyle, this.iconRes,
            this.contentDescription,
            this.enabled, this.toggled ? 1 : 0,
            this.padding, this.onClick,
            hostCb,
            changedFlags, styleFlags, this.flags);
        return UnitValue.INSTANCE;
    }
}
