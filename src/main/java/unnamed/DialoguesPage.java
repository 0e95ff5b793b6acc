/*
 * A value object for one page of dialogues plus a nullable cursor, with equality, hashing and a
 * string form that all use both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class DialoguesPage {
   public final ArrayList dialogues;
   public final Long nextCursor;

   public DialoguesPage(ArrayList dialogues, Long nextCursor) {
      this.dialogues = dialogues;
      this.nextCursor = nextCursor;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (other instanceof DialoguesPage) {
         DialoguesPage page = (DialoguesPage) other;
         // The cursor may be null, so it is compared through Equality.equal. The dialogues list is
         // dereferenced directly, so a null list in this object would throw.
         if (this.dialogues.equals(page.dialogues) && Equality.equal(this.nextCursor, page.nextCursor)) {
            equal = true;
         } else {
            equal = false;
         }
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      int dialoguesHash = this.dialogues.hashCode();
      Long nextCursor = this.nextCursor;
      int cursorHash;
      // A null cursor contributes 0 to the hash.
      if (nextCursor == null) {
         cursorHash = 0;
      } else {
         cursorHash = nextCursor.hashCode();
      }

      // Combines the two hashes with the multiplier 31. Pages that are equal under equals
      // therefore hash equally.
      return dialoguesHash * 31 + cursorHash;
   }

   @Override
   public final String toString() {
      return "AIExpertDialoguesPage(dialogues=" + this.dialogues + ", nextCursor=" + this.nextCursor + ")";
   }
}
