/*
 * Holds a span style and a paragraph style, either possibly null, as a value. equals and hashCode
 * both use the pair, and toString names the two fields.
 */
package unnamed;

public final class PlatformTextStyleHolder {

    public final SpanStyle spanStyle;
    public final ParagraphStyle paragraphStyle;

    public PlatformTextStyleHolder(SpanStyle spanStyle, ParagraphStyle paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformTextStyleHolder)) {
            return false;
        }
        PlatformTextStyleHolder that = (PlatformTextStyleHolder) obj;
        // Both fields are compared null-aware through Equality.areEqual, so two holders with null
        // styles are equal.
        if (!Equality.areEqual(this.paragraphStyle, that.paragraphStyle)) {
            return false;
        }
		if (!Equality.areEqual(this.spanStyle, that.spanStyle)) {
			return false;
		}
        return true;
    }

    @Override
    public final int hashCode() {
        SpanStyle spanStyle = this.spanStyle;
		// A null style counts as 0; for example, span hash 1 and paragraph hash 2 give 31 * 1 + 2
		// = 33.
		int result = (spanStyle != null ? spanStyle.hashCode() : 0) * 31;
        ParagraphStyle paragraphStyle = this.paragraphStyle;
        int paragraphHash = paragraphStyle != null ? paragraphStyle.hashCode() : 0;
        return result + paragraphHash;
    }

    @Override
    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ')';
    }
}
