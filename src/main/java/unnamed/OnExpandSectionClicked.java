/*
 * A value event carrying a stage id and a section id, with equality, hashing and text form built
 * from both fields.
 */
package unnamed;

public final class OnExpandSectionClicked extends FieldEvent {
    public final String stageId;
    public final String sectionId;

    public OnExpandSectionClicked(String stageId, String sectionId) {
        super();
        // Only sectionId is null-checked, since getClass throws NullPointerException on null.
        // stageId may be null.
        sectionId.getClass();
        this.stageId = stageId;
        this.sectionId = sectionId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnExpandSectionClicked)) {
            return false;
        }
        OnExpandSectionClicked onExpandSectionClicked = (OnExpandSectionClicked) obj;
        if (!Equality.areEqual(this.stageId, onExpandSectionClicked.stageId)) {
            return false;
        }
        return Equality.areEqual(this.sectionId, onExpandSectionClicked.sectionId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.stageId;
        // Computes 31 * stageHash + sectionHash, where a null stageId counts as 0. For example, a
        // null stageId gives just sectionId.hashCode().
        return this.sectionId.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringConcat.concat("OnExpandSectionClicked(stageId=", this.stageId, ", sectionId=", this.sectionId, ")");
    }
}
