/*
 * Mutable holder of two strings and a list, compared by value. equals uses Objects.equals per
 * field, so null matches null, and hashCode hashes the same three fields via Objects.hash.
 * Changing a field after storing the object in a hash collection changes its hash.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ValueTriple {
   public String first;
   public String second;
   public List items;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ValueTriple)) {
         return false;
      } else {
         ValueTriple that = (ValueTriple)other;
         if (Objects.equals(this.first, that.first) && Objects.equals(this.second, that.second) && Objects.equals(this.items, that.items)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.first, this.second, this.items);
   }
}
