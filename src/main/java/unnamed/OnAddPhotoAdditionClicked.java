/*
 * An immutable FieldEvent that carries a field id and a read-only flag. It has value-based equals,
 * hashCode and toString.
 */
package unnamed;

public final class OnAddPhotoAdditionClicked extends FieldEvent {

    public final String fieldId;

    public final boolean readOnly;

    public OnAddPhotoAdditionClicked(String fieldId, boolean readOnly) {
        super();
        // getClass throws a NullPointerException when fieldId is null, so hashCode never
        // dereferences a null id later.
        fieldId.getClass();
        this.fieldId = fieldId;
        this.readOnly = readOnly;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnAddPhotoAdditionClicked)) {
            return false;
        }
        OnAddPhotoAdditionClicked other = (OnAddPhotoAdditionClicked) object;
        if (!Equality.areEqual(this.fieldId, other.fieldId)) {
            return false;
        }
        if (this.readOnly != other.readOnly) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is fieldId's hash times 31 plus Boolean.hashCode, which is 1231 for true and
        // 1237 for false. Two events that are equal under equals therefore always get the same
        // hash.
        int n = this.fieldId.hashCode();
        int n2 = Boolean.hashCode(this.readOnly);
        return n * 31 + n2;
    }

    @Override
    public final String toString() {
        return "OnAddPhotoAdditionClicked(fieldId=" + this.fieldId + ", readOnly=" + this.readOnly + ')';
    }
}
