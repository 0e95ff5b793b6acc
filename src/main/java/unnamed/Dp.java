/*
 * Wraps a float length measured in dp. Comparison, hashing and printing all go by that float, and
 * NaN prints as Dp.Unspecified.
 */
package unnamed;

public final class Dp implements Comparable {
   public final float e;

   public Dp(float e) {
      this.e = e;
   }

   // Treats NaN on either side as equal
   public static int a(float first, float second) {
      // For example, a(NaN, 3f) returns 0 while a(2f, 3f) returns -1.
      if (!Float.isNaN(first) && !Float.isNaN(second)) {
         return Float.compare(first, second);
      }
      return 0;
   }

   public static final boolean b(float first, float second) {
      // Unlike a, this treats NaN as equal to NaN but not to 3f, and it treats 0f and -0f as
      // different.
      return Float.compare(first, second) == 0;
   }

   public static String c(float value) {
      String text;
      if (Float.isNaN(value)) {
         text = "Dp.Unspecified";
      } else {
         text = value + ".dp";
      }

      return text;
   }

   @Override
   public int compareTo(Object other) {
      return a(this.e, ((Dp) other).e);
   }

   @Override
   public boolean equals(Object other) {
      boolean same;
      // Float.compare here agrees with Float.hashCode in hashCode. As a result, Dp(NaN) equals
      // Dp(NaN) and Dp(0f) does not equal Dp(-0f).
      if (other instanceof Dp && (Float.compare(this.e, ((Dp)other).e) == 0)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.e);
   }

   @Override
   public String toString() {
      return c(this.e);
   }
}
