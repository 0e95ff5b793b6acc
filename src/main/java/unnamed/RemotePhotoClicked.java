/*
 * Card intent for a tap on a remote photo. It carries the list of photo ids and the tapped index,
 * with value equality on both.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class RemotePhotoClicked extends CardIntent {
    public final List photoIds;
    public final int index;

    /**
     * photoIds must be non-null. The index is stored as given, with no check against the list
     * size.
     */
    public RemotePhotoClicked(int index, List photoIds) {
        super();
        Objects.requireNonNull(photoIds);
        this.photoIds = photoIds;
        this.index = index;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemotePhotoClicked)) {
            return false;
        }
        RemotePhotoClicked clicked = (RemotePhotoClicked) other;
        if (!ae3.b(this.photoIds, clicked.photoIds)) {
            return false;
        }
        if (this.index != clicked.index) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, a list hash of 10 and index 2 give 10 * 31 + 2 = 312.
        return (this.photoIds.hashCode() * 31) + Integer.hashCode(this.index);
    }

    public String toString() {
        return "OnRemotePhotoClicked(photoIds=" + this.photoIds + ", index=" + this.index + ")";
    }
}
