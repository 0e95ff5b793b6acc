/*
 * Walks a ContainerStore by index and returns entries, keys or values depending on kind. Each call
 * to next first checks the store's modification count against the snapshot taken at construction.
 * It then bounds-checks the index, advances it, records lastIndex and calls the inherited initNext
 * to prepare the next position.
 */
package unnamed;

import java.util.Iterator;

public final class ContainerIterator extends ContainerBase implements Iterator, IteratorMarker {
    // 0 iterates entries, 1 keys, any other value iterates values.
    public final byte kind;

    /**
     * The modification-count snapshot is taken here, so changes made to the store after
     * construction are caught by checkForComodification on the next call.
     */
    public ContainerIterator(ContainerStore store, byte containerType) {
        super(0);
        this.kind = containerType;
        store.getClass();
        this.owner = store;
        // A lastIndex of -1 means no element has been returned yet.
        this.lastIndex = -1;
        this.expectedModCount = store.modCount;
        // Positions the iterator on its first element through the inherited initNext, which next
        // also calls after every advance.
        this.initNext();
    }

    @Override
    public final Object next() {
        Object next = null;
        switch (this.kind) {
            case 0: {
                checkForComodification();
                int current = this.index;
                ContainerStore store = (ContainerStore) owner;
                // Once the index reaches store.length the helper reports that no element is left,
                // instead of reading past the end.
                if (current < store.length) {
                    this.index = current + 1;
                    lastIndex = current;
                    // The entry holds the store and the index instead of copying the key and
                    // value.
                    next = new ContainerEntry(store, current);
                    initNext();
                } else {
                    ThrowHelper.throwNoSuchElement();
                }
                return next;
            }
            case 1: {
                checkForComodification();
                int current = this.index;
                ContainerStore store = (ContainerStore) owner;
                if (current < store.length) {
                    this.index = current + 1;
                    lastIndex = current;
                    // The key is read straight from the store's keys array at the current index.
                    next = store.keys[current];
                    initNext();
                } else {
                    ThrowHelper.throwNoSuchElement();
                }
                return next;
            }
            default: {
                checkForComodification();
                int current = this.index;
                ContainerStore store = (ContainerStore) owner;
                if (current < store.length) {
                    this.index = current + 1;
                    lastIndex = current;
                    Object[] values = store.values;
                    // The values array is null-checked before it is read.
                    values.getClass();
                    // lastIndex was just set to current, so this reads the value at the same
                    // position as the key or entry variants.
                    next = values[lastIndex];
                    initNext();
                } else {
                    ThrowHelper.throwNoSuchElement();
                }
                return next;
            }
        }
    }
}
