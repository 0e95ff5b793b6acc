/*
 * Immutable record of one scroll-capture candidate: a layout node reference, its depth, its
 * viewport bounds in window space and its coordinator. It has no behaviour beyond a toString that
 * prints all four fields.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final LayoutNodeRef node;
    
    public final int depth;
    
    public final Rect2 viewportBoundsInWindow;
    
    public final NodeCoordinator coordinates;

    public ScrollCaptureCandidate(LayoutNodeRef node, int depth, Rect2 viewportBoundsInWindow, NodeCoordinator coordinates) {
        this.node                  = node;
        this.depth                 = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates           = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
