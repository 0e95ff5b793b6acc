/*
 * Holds a text source, a font resolver, a spacing value wrapped in a FloatCell, and an alignment
 * that can be replaced after construction.
 */
package unnamed;

public final class TextStyleHolder {
    public final TextSource textProvider;
    public final FontResolver resolver;
    public final FloatCell spacing;
    public AlignmentBox alignment;

    public TextStyleHolder(TextSource textProvider, FontResolver resolver, float spacing, AlignmentBox alignment) {
        this.textProvider = textProvider;
        this.resolver = resolver;
        this.spacing = new FloatCell(spacing);
        this.alignment = alignment;
    }

    // bit 8 of the mask selects the default alignment
    public TextStyleHolder(TextSource textProvider, FontResolver resolver, AlignmentBox alignment, int i) {
        // For example, mask 8 builds a new DEFAULT box and ignores the alignment argument, while
        // mask 0 keeps it; spacing is always 0.
        this(textProvider, resolver, 0.0f, (i & 8) != 0 ? new AlignmentBox(AlignmentKind.DEFAULT) : alignment);
    }
}
