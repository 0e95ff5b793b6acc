/*
 * Owns one ObjectStore, created when the holder is constructed and never replaced.
 */
package unnamed;

public final class StoreHolder {
    public final ObjectStore store = new ObjectStore();
}
