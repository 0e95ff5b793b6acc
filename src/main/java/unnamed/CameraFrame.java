/*
 * Wraps a byte array as a value, so equality and hashing follow the array rather than object
 * identity.
 */
package unnamed;

import java.util.Arrays;

public final class CameraFrame extends CameraFrameBase {
   public final byte[] byteArray;

   public CameraFrame(byte[] byteArray) {
      // A null array throws NullPointerException here, so byteArray is never null afterwards.
      byteArray.getClass();
      super();
      this.byteArray = byteArray;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (!(other instanceof CameraFrame)) {
            return false;
         }

         byte[] bytes = this.byteArray;
         byte[] otherBytes = ((CameraFrame)other).byteArray;
         result = Equality.arraysEqual(bytes, otherBytes);
      }

      return result;
   }

   @Override
   public int hashCode() {
      // The hash is computed from the array contents. Two frames holding equal bytes therefore
      // share a hash code even when they hold different array objects.
      return Arrays.hashCode(this.byteArray);
   }

   @Override
   public String toString() {
      return StringBuilderExt.concat("Camera(byteArray=", Arrays.toString(this.byteArray), ")");
   }
}
