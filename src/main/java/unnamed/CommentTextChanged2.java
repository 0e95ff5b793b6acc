/*
 * An immutable UI event carrying a comment's new text; equality, hash and string form depend on
 * that text alone.
 */
package unnamed;

public final class CommentTextChanged2 extends UiEvent {
   public final String text;

   public CommentTextChanged2(String text) {
      // getClass makes a null text fail here with a NullPointerException rather than later in
      // hashCode.
      text.getClass();
      this.text = text;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof CommentTextChanged2)) {
            return false;
         } else {
            CommentTextChanged2 event = (CommentTextChanged2) other;
            return Equality.areEqual(this.text, event.text);
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.text.hashCode();
   }

   @Override
   public final String toString() {
      // The printed label is OnCommentTextChanged, not the class name.
      return StringBuilderExt.concat("OnCommentTextChanged(text=", this.text, ")");
   }
}
