/*
 * Measure lambda that lays content out at the size resolved from its constraints. When curve finds
 * a Layout for the scope, it also publishes a translation matrix into offsetState. The x offset
 * comes from OffsetCalculator using the outer width packed in config. The y offset is the content
 * height, or 0 with a mirrored matrix when the layout bounds leave no room below.
 */
package unnamed;

public final class LayoutMeasureFunction implements ComposeInvokable {
    public final long config;
    public final Transform curve;
    public final Density density;
    public final Alignment adapter;
    public final MutableState offsetState;

    public LayoutMeasureFunction(long config, Transform curve, Density density,
				 Alignment adapter, MutableState offsetState) {
	this.config = config;
	this.curve = curve;
	this.density = density;
	this.adapter = adapter;
	this.offsetState = offsetState;
    }

    @Override
    public final Object measure(Object receiver, Object input, Object state) {
	MeasureScope measureScope = (MeasureScope) receiver;
	IntSize size = ((MeasureContext) input).resolve(((Constraints) state).constraints);
	int width = size.width;
	int height = size.height;
	// The high 32 bits of config hold the outer width. The low half is not read here.
	int outerWidth = (int) (this.config >> 32);
	float f = (float) width;
	float f2 = (float) height;
	Layout layout = (Layout) this.curve.lookup(measureScope);
	if (layout != null) {
	    int margin = this.density.toPx(4.0f);
	    Scope boundsOf = LayoutUtils.boundsOf(layout, true);
	    // Room left below is bounds bottom minus content height minus a 4 dp margin. For example,
	    // bottom 300, height 200 and a 12 px margin give 88, so y stays 200. A bottom of 205 gives
	    // -7, so y drops to 0.
	    float gap = boundsOf.bottom - f2 - margin;
	    Alignment alignment = this.adapter;
	    // Drop the vertical offset when there is no room left below the bounds.
	    if (alignment != null ? gap < 0.0f : gap < 0.0f) {
		f2 = 0.0f;
	    }
	    long xBits;
	    int yBits;
	    if (alignment != null) {
		xBits = Float.floatToRawIntBits(OffsetCalculator.offsetOf(f, outerWidth, boundsOf));
		yBits = Float.floatToRawIntBits(f2);
	    } else {
		xBits = Float.floatToRawIntBits(OffsetCalculator.offsetOf(f, outerWidth, boundsOf));
		yBits = Float.floatToRawIntBits(f2);
	    }
	    // x in the high 32 bits, y in the low 32 bits
	    long combineToLong = xBits << 32 | yBits & 4294967295L;
	    float[] matrix = OffsetMatrix.create();
	    OffsetMatrix.translate(matrix, Float.intBitsToFloat((int) (combineToLong >> 32)), Float.intBitsToFloat((int) (combineToLong & 4294967295L)));
	    if (alignment != null) {
		if (f2 == 0.0f) {
		    OffsetMatrix.mirror(matrix);
		}
	    } else if (f2 == 0.0f) {
		OffsetMatrix.mirror(matrix);
	    }
	    // Stores a new OffsetMatrix on every measure that finds a layout. When no layout is found,
	    // the previous value is left in place.
	    this.offsetState.setValue(new OffsetMatrix(matrix));
	}

	// Placement always uses the resolved width and height, whether or not an offset was computed.
	PlacementBlock block = new PlacementBlock(size, (byte) 16);
	return measureScope.layout(width, height, EmptyMap.INSTANCE, block);
    }
}
