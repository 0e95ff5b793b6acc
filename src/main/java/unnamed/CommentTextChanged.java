/*
 * Event carrying new comment text, compared and hashed by that text alone.
 */
package unnamed;

public final class CommentTextChanged extends CommentEvent {
    public final String text;

    public CommentTextChanged(String str) {
        super();
        // Rejects null text with a NullPointerException, so hashCode can call text.hashCode
        // without a null check.
        str.getClass();
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentTextChanged)) {
            return false;
        }
        CommentTextChanged commentTextChanged = (CommentTextChanged) obj;
        // Two events are equal when Equality.equal holds for their texts, even if they are
        // different instances.
        if (!Equality.equal(this.text, commentTextChanged.text)) {
            return false;
        }
        return true;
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
