/*
 * A modifier element that creates and updates a StylusHoverIconNode using the shared
 * StylusIcons.defaultIcon and the touch-bounds expansion given at construction. create builds a
 * fresh node, while update rewrites an existing one in place, so both must leave the node with the
 * same icon and expansion. Equality and toString depend only on touchBounds, since the icon is the
 * same for every instance.
 */
package unnamed;

public final class StylusHoverIconModifierElement extends ModifierElement {
    public final TouchBounds touchBounds;

    public StylusHoverIconModifierElement(TouchBounds touchBounds) {
        this.touchBounds = touchBounds;
    }

    @Override
    public final ModifierNode create() {
        HoverIcon hoverIcon = StylusIcons.defaultIcon;
        return new StylusHoverIconNode(hoverIcon, this.touchBounds);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StylusHoverIconModifierElement)) {
            return false;
        }
        StylusHoverIconModifierElement stylusHoverIconModifierElement = (StylusHoverIconModifierElement) obj;
        HoverIcon hoverIcon = StylusIcons.defaultIcon;
        if (!hoverIcon.equals(hoverIcon) || !NullSafe.areEqual(this.touchBounds, stylusHoverIconModifierElement.touchBounds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses fixed constants plus only whether touchBounds is null. Equal elements
        // still hash alike, because equal touchBounds are both null or both non-null.
        return (1022 * 31 + 1237) * 31 + (this.touchBounds == null ? 0 : 905970895);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StylusHoverIconModifierElement(icon=");
        sb.append(StylusIcons.defaultIcon);
        sb.append(", overrideDescendants=false, touchBoundsExpansion=");
        sb.append(this.touchBounds);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        HoverIconNode stylusHoverIconNode = (StylusHoverIconNode) modifierNode;
        HoverIcon hoverIcon = StylusIcons.defaultIcon;
        // The icon is replaced only when it differs, and refreshIcon runs only while the node's
        // cursorInBounds flag is set.
        if (!NullSafe.areEqual(stylusHoverIconNode.icon, hoverIcon)) {
            stylusHoverIconNode.icon = hoverIcon;
            if (stylusHoverIconNode.cursorInBounds) {
                stylusHoverIconNode.refreshIcon();
            }
        }
        // The expansion is copied on every update, even when the icon is unchanged.
        stylusHoverIconNode.touchBoundsExpansion = this.touchBounds;
    }
}
