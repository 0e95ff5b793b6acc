/*
 * Draw node that depends on an ItemsAnimator. Activation checks that the animator is present, and
 * deactivation stops it and detaches it. Drawing renders the node's own content only while the
 * animator's item list is empty. Equality and hashing depend only on the animator's own equals and
 * hashCode.
 */
package unnamed;

import java.util.ArrayList;

public final class DisplayingDisappearingItemsNode extends FocusableView implements DrawNode {
    public ItemsAnimator animator;

    @Override
    public final void onActivate() {
        // Calling getClass makes activation fail with a NullPointerException when no animator has
        // been set.
        this.animator.getClass();
    }

    @Override
    public final void onDeactivate() {
        ItemsAnimator itemsAnimator = this.animator;
        itemsAnimator.stop();
        // Clearing the animator's node field after stopping it leaves the animator with no link
        // back to this node.
        itemsAnimator.node = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDisappearingItemsNode)) {
            return false;
        }
        return Equality.areEqual(this.animator, ((DisplayingDisappearingItemsNode) obj).animator);
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final void draw(DrawScope scope) {
        ArrayList items = (ArrayList) this.animator.items;
        // Drawing gets past this check only with an empty list; with any item, the throw below
        // always ends the call.
        if (items.size() > 0) {
            StringUtil.unsupportedItem(items.get(0));
            throw null;
        }
        scope.drawContent();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsNode(animator=" + this.animator + ")";
    }
}
