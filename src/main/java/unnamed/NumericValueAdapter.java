/*
 * Adapter that reads a number or null from JsonInput and writes a Number; FACTORY wraps one
 * instance built with typeIndex 2.
 */
package unnamed;

public final class NumericValueAdapter extends ValueAdapter {
    public static final AdapterFactory FACTORY;
    public final int typeIndex;

    static {
        NumericValueAdapter typeAdapter = new NumericValueAdapter(2);
        FACTORY = new AdapterFactory(typeAdapter, (byte) 0);
    }

    public NumericValueAdapter(int i) {
        this.typeIndex = i;
    }

    @Override // unnamed.ValueAdapter
    public final Object read(JsonInput in) {
        int token = in.peek();
        int tokenKind = RuntimeHelper.tokenKind(token);
        // Token kinds 5 and 6 go to Registry.readNumber with this adapter's typeIndex; kind 8 is
        // consumed as null, and any other kind throws with the token description and path.
        if (tokenKind == 5 || tokenKind == 6) {
            return Registry.readNumber(this.typeIndex, in);
        }
        if (tokenKind != 8) {
            throw new JsonSyntaxError("Expecting number, got: " + StringBuilderExt.describeToken(token) + "; at path " + in.getPath(false));
        }
        in.nextNull();
        return null;
    }
    @Override // unnamed.ValueAdapter
    public final void write(JsonOutput out, Object value) {
        // A value that is not a Number fails the cast with ClassCastException.
        out.value((Number) value);
    }
}
