/*
 * A path segment that moves relatively along the vertical axis by dy. It is compared and hashed by
 * that offset.
 */
package unnamed;

public final class RelativeVerticalTo extends QuadToSegment {
   public final float dy;

   public RelativeVerticalTo(float dy) {
      super(3);
      this.dy = dy;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeVerticalTo)) {
         return false;
      } else {
         RelativeVerticalTo that = (RelativeVerticalTo)other;
         // Float.compare treats two NaN offsets as equal and 0.0f and -0.0f as different, and
         // Float.hashCode follows the same rules.
         return Float.compare(this.dy, that.dy) == 0;
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.dy);
   }

   @Override
   public String toString() {
      return "RelativeVerticalTo(dy=" + this.dy + ")";
   }
}
