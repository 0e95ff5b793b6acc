/*
 * Exposes an Item array as an ItemsProvider, keeping the reference passed in.
 */
package unnamed;

public final class ItemArrayHolder implements ItemsProvider {
    public final Item[] items;

    public ItemArrayHolder(Item[] items) {
        this.items = items;
    }
}
