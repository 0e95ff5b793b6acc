/*
 * RippleNode variant that borrows a ProjectedRipple from a shared ToolStatus host. The host's
 * registry maps nodes to ripples and back, and its available list holds ripples free for reuse.
 */
package unnamed;

import androidx.compose.material.ripple.RippleNode;

import java.util.LinkedHashMap;

public final class ProjectedRippleNode extends RippleNode {
    public ProjectedRipple pressedRipple;
    public ToolStatus host;

    public ProjectedRippleNode(InteractionSourceRef source, boolean flag, float value, androidx.compose.material3.b primary, androidx.compose.material3.a secondary) {
        super(source, flag, value, primary, secondary);
    }

    /**
     * Does nothing without a host. Otherwise it clears the pressed ripple and requests a redraw.
     * If a ripple is mapped to this node, it releases it, drops both directions of the mapping and
     * returns it to the available pool.
     */
    @Override
    public final void H0() {
        ToolStatus container = this.host;
        if (container != null) {
            this.pressedRipple = null;
            DrawInvalidation.invalidate(this);
            Registry registry = container.registry;
            ProjectedRipple ripple = (ProjectedRipple) ((LinkedHashMap) registry.byNode).get(this);
            if (ripple != null) {
                ripple.release();
                LinkedHashMap linkedHashMap = (LinkedHashMap) registry.byNode;
                ProjectedRipple mapped = (ProjectedRipple) linkedHashMap.get(this);
                if (mapped != null) {
                    ((LinkedHashMap) registry.byRipple).remove(mapped);
                }
                linkedHashMap.remove(this);
                container.available.add(ripple);
            }
        }
    }
}
