/*
 * Captures the full argument set for one Renderer.draw call and replays it whenever invoke
 * receives a composer. The second argument to invoke is ignored, and b67.a is returned.
 */
package unnamed;

public final class BoundInvoker implements TwoArgContent {
    public final short heightShort;
    public final boolean enabled;
    public final Callback shape;
    public final Modifier2 style;
    public final Bounds bounds;
    public final Frame frame;
    public final a86 clip;
    public final long durationNanos;
    public final float scale;
    public final ComposableFunction tint;
    public final short widthShort;

    public BoundInvoker(boolean enabled, Callback shape, Modifier2 style, Bounds bounds, Frame frame, a86 clip, long durationNanos, float scale, ComposableFunction tint, int widthShort, int heightShort) {

        this.enabled = enabled;
        this.shape = shape;
        this.style = style;
        this.bounds = bounds;
        this.frame = frame;
        this.clip = clip;
        this.durationNanos = durationNanos;
        this.scale = scale;
        this.tint = tint;
        // Both int arguments are narrowed to short, so values outside the short range wrap; for
        // example 0x10001 is stored as 1.
        this.widthShort = (short)widthShort;
        this.heightShort = (short)heightShort;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        nv2 composer = (nv2)composerObject;
        // The low bit of widthShort is set before WireType.toFlags converts it, while heightShort
        // is passed unchanged.
        Renderer.draw(this.enabled, this.shape, this.style, this.bounds, this.frame, this.clip, this.durationNanos, this.scale, this.tint, composer, WireType.toFlags(this.widthShort | 1), this.heightShort);
        return b67.a;
    }
}
