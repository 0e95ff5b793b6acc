/*
 * A modifier element that creates a ProvidableNode carrying a transform and, on update, copies its
 * transform into an existing node. Equality compares transforms by identity, so a new but equal
 * transform instance counts as a change.
 */
package unnamed;

final class ProvidableNodeElement extends ModifierElement {

	public final Transform key;

	public ProvidableNodeElement(Transform key) {
		this.key = key;
	}

	@Override
	public FocusableView create() {
		return new ProvidableNode(this.key);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ProvidableNodeElement)) {
			return false;
		} else {
			Transform otherKey = ((ProvidableNodeElement) other).key;
			// This is a reference comparison: two elements are equal only when they share the same
			// Transform instance.
			return key == otherKey;
		}
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public void update(FocusableView node) {
		ProvidableNode providableNode = (ProvidableNode) node;
		providableNode.transform = key;

		// Only an attached node has a coordinator to receive the transform; a detached node just
		// keeps the new field value.
		if (providableNode.node.attached) {
			LayoutNodeHold nodeHolder = NodeUtils.getCoordinator(providableNode, 2);
			LayoutCoordinator nodeCoordinator = nodeHolder.nodeCoordinator;

			if (nodeCoordinator != null) {
				Transform transform = key;
				nodeCoordinator.updateTransform(transform, true);
			}
		}
	}
}
