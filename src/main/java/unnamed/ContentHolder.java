/*
 * Immutable wrapper around a single ContentSlot set at construction.
 */
package unnamed;

public final class ContentHolder {
    public final ContentSlot content;

    public ContentHolder(ContentSlot content) {
        this.content = content;
    }
}
