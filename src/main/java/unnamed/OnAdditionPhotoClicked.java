/*
 * Click event carrying the index of an additional photo; two events are equal exactly when their
 * indexes match, and hashCode uses the index alone, so it agrees with equals.
 */
package unnamed;

public final class OnAdditionPhotoClicked extends ClickEvent {
    public final int photoIndex;

    public OnAdditionPhotoClicked(int index) {
        this.photoIndex = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnAdditionPhotoClicked) {
                OnAdditionPhotoClicked obj = (OnAdditionPhotoClicked) other;
                return this.photoIndex == obj.photoIndex;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.photoIndex);
    }

    @Override
    public final String toString() {
        // The index sits between the class-and-field prefix and a closing parenthesis.
        return StringBuilderExt.format("OnAdditionPhotoClicked(photoIndex=", this.photoIndex, ")");
    }
}
