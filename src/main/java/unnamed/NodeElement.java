/*
 * Modifier element that carries a source, an alignment, two flags and an optional interaction
 * tracker into an ElementNode. create builds a new node from these values, and update pushes the
 * same values into an existing node. Equality and hashing cover the same five fields.
 */
package unnamed;

final class NodeElement extends ModifierElement {
    public final SourceState source;
    public final LayoutAlignment alignment;
    public final boolean enabled;
    public final boolean selected;
    public final InteractionTracker interactionSource;

    public NodeElement(SourceState source, LayoutAlignment alignment, boolean enabled, boolean selected, InteractionTracker interactionSource) {
        this.source = source;
        this.alignment = alignment;
        this.enabled = enabled;
        this.selected = selected;
        this.interactionSource = interactionSource;
    }

    @Override
    public final FocusableView create() {
        // The first three constructor arguments are always null; the rest follow the same order as
        // updateNode below, so both paths configure a node identically.
        return new ElementNode(null, null, null, this.interactionSource, this.alignment, this.source, this.enabled, this.selected);
    }

    @Override
    public final void update(FocusableView node) {
        ((ElementNode) node).updateNode(null, null, null, this.interactionSource, this.alignment, this.source, this.enabled, this.selected);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeElement)) {
            return false;
        }
        NodeElement element = (NodeElement) other;
        // Alignment is compared by reference, while source and interactionSource go through
        // Equality.areEqual.
        if (!Equality.areEqual(this.source, element.source) || this.alignment != element.alignment || this.enabled != element.enabled || this.selected != element.selected) {
            return false;
        }
        return Equality.areEqual(this.interactionSource, element.interactionSource);
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared; the booleans are folded in by Registry.hashWithBoolean, and a null
        // interactionSource counts as 0 before the final multiply by 31.
        int i = this.source.hashCode() * 31;
        int j = Registry.hashWithBoolean(Registry.hashWithBoolean((this.alignment.hashCode() + i) * 961, 31, this.enabled), 961, this.selected);
        InteractionTracker tracker = this.interactionSource;
        return (j + (tracker != null ? tracker.hashCode() : 0)) * 31;
    }
}
