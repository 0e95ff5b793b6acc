/*
 * Immutable value holding an option's id, title, optional abbreviated title and selection flag,
 * with field-based equality, hashing and text form.
 */
package unnamed;

public final class ListOptionData {
   public final String id;
   public final String title;
   public final String abbreviatedTitle;
   public final boolean isSelected;

   public ListOptionData(String id, String title, String abbreviatedTitle, boolean isSelected) {
      super();
      this.id = id;
      this.title = title;
      this.abbreviatedTitle = abbreviatedTitle;
      this.isSelected = isSelected;
   }

   /**
    * Copies id and title from the original and always takes the given isSelected. Mask value 4
    * keeps the original abbreviated title instead of the argument: mask 4 with "X" keeps the old
    * abbreviation, while mask 0 uses "X".
    */
   public static ListOptionData copy$default(ListOptionData original, String abbreviatedTitle, boolean isSelected, int mask) {
      String id = original.id;
      String title = original.title;
      String newAbbreviatedTitle = abbreviatedTitle;
      if ((mask & 4) != 0) {
         newAbbreviatedTitle = original.abbreviatedTitle;
      }

      return new ListOptionData(id, title, newAbbreviatedTitle, isSelected);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ListOptionData)) {
         return false;
      } else {
         ListOptionData that = (ListOptionData)other;
         // Fields are compared in declaration order, and the method returns false at the first
         // difference.
         if (!ae3.b(this.id, that.id)) {
            return false;
         } else if (!ae3.b(this.title, that.title)) {
            return false;
         } else if (!ae3.b(this.abbreviatedTitle, that.abbreviatedTitle)) {
            return false;
         } else {
            return this.isSelected == that.isSelected;
         }
      }
   }

   public final int hashCode() {
      // Combines the four fields with multiplier 31. Only abbreviatedTitle is null-checked, so a
      // null id or title throws here.
      int result = (this.title.hashCode() + this.id.hashCode() * 31) * 31;
      String abbreviated = this.abbreviatedTitle;
      int abbreviatedHash;
      if (abbreviated == null) {
         abbreviatedHash = 0;
      } else {
         abbreviatedHash = abbreviated.hashCode();
      }

      return Boolean.hashCode(this.isSelected) + (result + abbreviatedHash) * 31;
   }

   public final String toString() {
      String id = this.id;
      String title = this.title;
      String abbreviatedTitle = this.abbreviatedTitle;
      boolean isSelected = this.isSelected;
      StringBuilder builder = new StringBuilder("ListOptionData(id=");
      builder.append(id);
      builder.append(", title=");
      builder.append(title);
      builder.append(", abbreviatedTitle=");
      builder.append(abbreviatedTitle);
      builder.append(", isSelected=");
      builder.append(isSelected);
      builder.append(")");
      return builder.toString();
   }

   public ListOptionData(int mask, String id, String title, boolean isSelected) {
      // The abbreviation is always null. When mask has bit value 8 set, isSelected is forced to
      // false; for example, mask 8 with true yields false.
      this(id, title, (String)null, (mask & 8) != 0 ? false : isSelected);
   }
}
