/*
 * An event value carrying the index of the photo to open. Equality, hash and text form all depend
 * only on that index.
 */
package unnamed;

public final class OpenImageViewer extends ViewerEventBase {
   public final int currentPhotoIndex;

   public OpenImageViewer(int currentPhotoIndex) {
      this.currentPhotoIndex = currentPhotoIndex;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenImageViewer)) {
         return false;
      } else {
         OpenImageViewer that = (OpenImageViewer)other;
         return this.currentPhotoIndex == that.currentPhotoIndex;
      }
   }

   @Override
   public int hashCode() {
      // The hash is derived from the index alone, matching equals, so equal events always hash the
      // same.
      return Integer.hashCode(this.currentPhotoIndex);
   }

   @Override
   public String toString() {
      return StringBuilderExt.concatInt("OpenImageViewer(currentPhotoIndex=", this.currentPhotoIndex, ")");
   }
}
