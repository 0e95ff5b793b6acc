/*
 * Photo-screen action that carries the id of the photo to reload, with value equality on that id.
 */
package unnamed;

public final class OnReloadPhotoClicked extends PhotoScreenAction {
    public final String photoId;

    public OnReloadPhotoClicked(String photoId) {
        this.photoId = photoId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnReloadPhotoClicked)) {
            return false;
        }
        OnReloadPhotoClicked that = (OnReloadPhotoClicked) obj;
        return Equality.areEqual(this.photoId, that.photoId);
    }

    @Override
    public final int hashCode() {
        // The hash is photoId's own hash, which keeps it consistent with equals comparing only
        // photoId.
        return this.photoId.hashCode();
    }

    @Override
    public final String toString() {
        // The action renders as OnReloadPhotoClicked(photoId=<id>).
        return Outlined.concat("OnReloadPhotoClicked(photoId=", this.photoId, ")");
    }
}
