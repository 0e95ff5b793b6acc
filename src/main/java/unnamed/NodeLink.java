/*
 * Link in a singly linked chain that a LayoutNodeTree keeps per integer key, tied to one node
 * holder. enqueue computes the holder's bounds and dispatches them to the draw queue. When the
 * holder's coordinator is not the layout node's outer coordinator, enqueue first translates the
 * position into the outer coordinator's space. remove unlinks this link from the chain under its
 * key or, if it is not found there, from the tree's orphan list.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class NodeLink {
    public final LayoutNodeTree owner;
    public final int index;
    public final NodeHolder coordinator;
    public final DrawQueue drawQueue;
    /**
     * Next link in the same chain; null marks the tail, and every successful remove path sets this
     * to null on the removed link.
     */
    public NodeLink next;
    public long lastBounds = Long.MIN_VALUE;
    public long lastOffset;
    public long layerFlags;

    public NodeLink(LayoutNodeTree owner, int index, NodeHolder coordinator, DrawQueue drawQueue) {
        this.owner = owner;
        this.index = index;
        this.coordinator = coordinator;
        this.drawQueue = drawQueue;
    }

    /**
     * Positions and sizes are packed longs, with the first component in the high 32 bits and the
     * second in the low 32 bits.
     */
    public final void enqueue(long topLeft, long bottomRight, long windowOffset, long screenOffset, float[] matrix) {
        long windowBounds = this.owner.windowBounds;
        NodeHolder holder = this.coordinator;
        LayoutCoordinator layoutCoordinator = NodeUtils.requireCoordinator(holder, 2);
        LayoutNode node = NodeUtils.requireLayoutNode(holder);
        NodeBounds bounds;
        // When node.V() is false, bounds stay null and the method returns without dispatching
        // anything.
        if (!node.V()) {
            bounds = null;
        } else if (node.getOuterCoordinator$ui() != layoutCoordinator) {
            // Packs the two int halves of topLeft as float bits into a single offset value
            long position = (long) Float.floatToRawIntBits((int) (topLeft >> 32)) << 32
                    | Float.floatToRawIntBits((int) (topLeft & 0xffffffffL)) & 0xffffffffL;
            long size = layoutCoordinator.size;
            LayoutCoordinator outer = node.getOuterCoordinator$ui();
            // Maps the position from the holder's coordinator into the outer coordinator's space
            // and rounds it to packed ints. For example, rounded (10, 20) plus size (100, 50)
            // gives a bottom right of (110, 70).
            long rounded = OffsetMath.round(outer.localPositionOf(layoutCoordinator, position));
            // Bottom right is the rounded top left shifted by the coordinator's size, per component
            bounds = new NodeBounds(rounded,
                    (long) ((int) (rounded >> 32) + (int) (size >> 32)) << 32
                    | (int) (rounded & 0xffffffffL) + (int) (size & 0xffffffffL) & 0xffffffffL,
                    windowOffset, screenOffset, windowBounds, matrix, holder);
        } else {
            // When the holder's coordinator is the outer one, the given corners are passed through
            // unchanged.
            bounds = new NodeBounds(topLeft, bottomRight, windowOffset, screenOffset, windowBounds, matrix, holder);
        }
        if (bounds == null) {
            return;
        }
        this.drawQueue.dispatch(bounds);
    }

    /**
     * Searches first the chain stored under this link's index in linksById, then the tree's orphan
     * list.
     */
    public final void remove() {
        NodeLink next;
        NodeLink next2;
        LayoutNodeTree layoutNodeTree = this.owner;
        IntKeyMap intObjectMap = layoutNodeTree.linksById;
        int i = this.index;
        NodeLink current = (NodeLink) intObjectMap.get(i);
        if (current != null) {
            // This link heads its key's chain, so its successor, if any, is stored under the same
            // key as the new head.
            if (current == this) {
                next2 = this.next;
                this.next = null;
                if (next2 != null) {
                    int slot = intObjectMap.findInsertIndex(i);
                    intObjectMap.keys[slot] = i;
                    intObjectMap.values[slot] = next2;
                    return;
                }
                // With no successor, the map entry is not rewritten. Instead the layout node's
                // rect entry is updated, but only when U() is true and l0 is not -4.
                LayoutNode layoutNode = NodeUtils.requireLayoutNode(this.coordinator.node);
                if (layoutNode.U()) {
                    NodeRectManager rectManager = OwnerUtils.requireOwner(layoutNode).getRectManager();
                    if (layoutNode.l0 != -4) {
                        ImmutableMapBuilder immutableMapBuilder = rectManager.rects;
                        int d = rectManager.indexOf(layoutNode);
                        long[] s = (long[]) immutableMapBuilder.data;
                        // Clears the tracking flag bits stored in the node's rect entry
                        s[d + 2] = 0x6fffffffffffffffL & s[d + 2];
                        return;
                    }
                    return;
                }
                return;
            }
            // Stores the chain head under its key again before walking the chain
            int slot = intObjectMap.findInsertIndex(i);
            intObjectMap.keys[slot] = i;
            intObjectMap.values[slot] = current;
            // Walks the chain from the head; when this link is found, its predecessor is joined
            // directly to its successor.
            do {
                NodeLink nodeLink = current.next;
                // Reaching the tail without a match ends the loop, and control falls through to
                // the orphan list search.
                if (nodeLink == null) {
                    break;
                }
                if (nodeLink == this) {
                    current.next = nodeLink.next;
                    this.next = null;
                    return;
                }
                current = nodeLink;
            } while (current != null);
        }
        // If this link heads the orphan list, the head moves to its successor.
        NodeLink nodeLink2 = layoutNodeTree.orphanHead;
        if (nodeLink2 == this) {
            layoutNodeTree.orphanHead = nodeLink2.next;
            this.next = null;
            return;
        }
        // Steps through the orphan list one predecessor-and-candidate pair at a time and splices
        // this link out if found. Reaching the tail without a match returns with nothing changed.
        while (true) {
            if (nodeLink2 != null) {
                next = nodeLink2.next;
            } else {
                next = null;
            }
            while (next != null) {
                if (next == this) {
                    if (nodeLink2 != null) {
                        nodeLink2.next = next.next;
                    }
                    this.next = null;
                    return;
                }
                NodeLink nodeLink3 = next.next;
                if (nodeLink3 == null) {
                    break;
                }
                nodeLink2 = next;
                next = nodeLink3;
            }
            return;
        }
    }
}
