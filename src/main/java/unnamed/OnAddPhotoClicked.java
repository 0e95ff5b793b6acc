/*
 * Immutable event holding a field id and where the photo is added from, with equality and hashing
 * based on both values.
 */
package unnamed;

public final class OnAddPhotoClicked extends FieldEvent {
   public final String fieldId;
   public final AddedFromType addedFrom;

   public OnAddPhotoClicked(String fieldId, AddedFromType addedFrom) {
      super();
      this.fieldId = fieldId;
      this.addedFrom = addedFrom;
   }

   @Override
   public String toString() {
      return "OnAddPhotoClicked(fieldId=" + this.fieldId + ", addedFrom=" + this.addedFrom + ")";
   }

   @Override
   public int hashCode() {
      // Requires non-null fieldId and addedFrom, and combines them as fieldHash * 31 + addedFrom's
      // hash.
      int fieldHash = this.fieldId.hashCode();
      return fieldHash * 31 + this.addedFrom.hashCode();
   }

   @Override
   public boolean equals(Object that) {
      if (this != that) {
         if (!(that instanceof OnAddPhotoClicked)) {
            return false;
         } else {
            OnAddPhotoClicked other = (OnAddPhotoClicked)that;
            if (!StringContains.equal(this.fieldId, other.fieldId)) {
               return false;
            } else {
               // addedFrom is compared by reference, while fieldId goes through
               // StringContains.equal.
               return this.addedFrom == other.addedFrom;
            }
         }
      } else {
         return true;
      }
   }
}
