/*
 * A value describing a selection handle: which handle it is, a long position, an anchor and
 * whether it is visible. Equality, hashing and the text form cover all four fields.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final HandleAnchor anchor;
    public final SelectionHandle handle;
    public final long position;
    public final boolean visible;

    public SelectionHandleInfo(SelectionHandle handle, long position, HandleAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof SelectionHandleInfo) {
                SelectionHandleInfo info = (SelectionHandleInfo) other;
                // handle and anchor are compared by identity, and the long position goes through
                // Offsets.equal instead of ==.
                if (this.handle == info.handle && Offsets.equal(this.position, info.position)
                        && this.anchor == info.anchor && this.visible == info.visible) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash chains handle, position, anchor and visible in that order, multiplying by 31
        // before adding each next part.
        int hash = RuntimeHelper.hashLong(this.handle.hashCode() * 31, 31, this.position);
        hash = (this.anchor.hashCode() + hash) * 31;
        return Boolean.hashCode(this.visible) + hash;
    }

    @Override
    public String toString() {
        // The position is rendered through Offsets.describe instead of being printed as a raw
        // long.
        String position = Offsets.describe(this.position);
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + position + ", anchor=" + this.anchor + ", visible=" + this.visible + ")";
    }
}
