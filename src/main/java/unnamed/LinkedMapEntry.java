/*
 * Mutable entry handed out while iterating a TrieMapBuilder. setValue writes through to the
 * builder and resynchronizes the owning TrieIterator so iteration can continue after the write.
 */
package unnamed;

public final class LinkedMapEntry extends MapEntryBase {
    public final EntryIterator owner;
    public Object value;

    public LinkedMapEntry(EntryIterator owner, Object k, Object v) {
        super(k, v, (byte) 0);
        this.owner = owner;
        this.value = v;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object old = this.value;
        this.value = newValue;
        TrieIterator l = (TrieIterator) this.owner.delegate;
        TrieMapBuilder m = l.builder;
        Object k = this.key;
        // The value is written back only if the key is still mapped. A positioned iterator then
        // rebuilds its path from the root around its current key, since put may reshape the nodes.
        if (m.containsKey(k)) {
            if (l.positioned) {
                if (!l.positioned) {
                    ThrowHelper.illegalState();
                    return null;
                }
                ArrayChunkIterator keyIterator = l.path[l.pathIndex];
                Object currentKey = keyIterator.array[keyIterator.index];
                m.put(k, this.value);
                l.resetPath(currentKey != null ? currentKey.hashCode() : 0, m.root, currentKey, 0);
            } else {
                m.put(k, this.value);
            }
            // Adopting the builder's modCount keeps the iterator from treating this write as an
            // outside modification.
            l.expectedModCount = m.modCount;
        }
        return old;
    }
}
