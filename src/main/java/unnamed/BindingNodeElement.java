/*
 * Describes a modifier element carrying one ContentPadding. create builds a BindingNode holding
 * it, and update copies it onto an existing node. equals and hashCode compare only that value, so
 * two elements with equal paddings count as the same.
 */
package unnamed;

final class BindingNodeElement extends ModifierElement {
    public final ContentPadding binding;

    public BindingNodeElement(ContentPadding contentPadding) {
        this.binding = contentPadding;
    }

    @Override
    public final NodeBase create() {
        BindingNode node = new BindingNode();
        node.binding = this.binding;
        return node;
    }

    @Override
    public final int hashCode() {
        return this.binding.hashCode();
    }

    @Override
    public final void update(NodeBase node) {
        ((BindingNode) node).binding = this.binding;
    }

    @Override
    public final boolean equals(Object obj) {
        BindingNodeElement bindingNodeElement;
        if (obj instanceof BindingNodeElement) {
            bindingNodeElement = (BindingNodeElement) obj;
        } else {
            bindingNodeElement = null;
        }
        // Any argument that is not a BindingNodeElement, including null, ends up here as unequal.
        if (bindingNodeElement == null) {
            return false;
        }
        return Equality.areEqual(this.binding, bindingNodeElement.binding);
    }
}
