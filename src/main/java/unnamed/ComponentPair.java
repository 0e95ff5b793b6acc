/*
 * Immutable pair of one horizontal part and one vertical part, both set once by the constructor.
 */
package unnamed;

public final class ComponentPair {
    public final HorizontalPart horizontal;
    public final VerticalPart vertical;

    public ComponentPair(HorizontalPart horizontal, VerticalPart vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
