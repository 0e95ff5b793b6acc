package unnamed;

/**
 * UI event that carries the current comment text. Equality and hash depend only on that text.
 */
public final class CommentTextChanged extends UiEvent {
   public final String text;

   public CommentTextChanged(String text) {
      // A null text fails here, so equals and hashCode need no null checks.
      text.getClass();
      this.text = text;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof CommentTextChanged)) {
            return false;
         } else {
            CommentTextChanged event = (CommentTextChanged) other;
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
      return StringBuilderExt.concat("OnCommentTextChanged(text=", this.text, ")");
   }
}
