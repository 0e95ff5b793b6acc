/*
 * Captures every argument of one EmptyMarker.render call and replays it when the composer invokes
 * the lambda. It ignores the incoming changed value.
 */
package unnamed;

public final class ContentRenderer2 implements TwoArgContent {
    public final EmptyMarker content;
    public final boolean depthMask;
    public final boolean exclusive;
    public final Shape shape;
    public final Modifier2 modifier;
    public final ButtonColors colors;
    public final InteractionSource interactionSource;
    public final float maskHeight;
    public final float renderWidth;
    /**
     * Bit 0 is forced on before WireType.toFlags converts it, so the replayed call always carries
     * that bit.
     */
    public final int changed;
    /**
     * Narrowed to a short in the constructor, so only the low 16 bits of the defaults int survive.
     */
    public final short defaults;

    public ContentRenderer2(EmptyMarker content, boolean depthMask, boolean exclusive, Shape shape,
			   Modifier2 modifier, ButtonColors colors, InteractionSource interactionSource, float maskHeight,
			   float renderWidth, int changed, int defaults) {
	this.content = content;
	this.depthMask = depthMask;
	this.exclusive = exclusive;
	this.shape = shape;
	this.modifier = modifier;
	this.colors = colors;
	this.interactionSource = interactionSource;
	this.maskHeight = maskHeight;
	this.renderWidth = renderWidth;
	this.changed = changed;
	this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
	Composer composer8 = (Composer) composer;
	((Integer) changedValue).intValue();
	int flags = WireType.toFlags(this.changed | 1);
	this.content.render(this.depthMask, this.exclusive, this.shape, this.modifier, this.colors, this.interactionSource, this.maskHeight, this.renderWidth, composer8, flags, this.defaults);
	return Unit.INSTANCE;
    }
}
