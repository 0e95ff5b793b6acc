/*
 * Iterates a segmented hash map. It walks the segments from last to first, each segment's table
 * from its last index to its first, and each bucket's chain through a(). The next result is
 * prepared ahead of time in nextValue, so hasNext is only a null check. advance runs once in the
 * constructor and again after every nextNode. iterationType chooses what next returns: the entry's
 * e field for 1, its X field for 2, and the whole entry otherwise. lastReturned links next to
 * remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class HashMapIterator implements Iterator<Object> {
    public final za4 map;
    public na4 currentSegment;
    public AtomicReferenceArray<la4> currentTable;
    public la4 nextEntry;
    public ya4 nextValue;
    public ya4 lastReturned;
    public int segmentIndex;
    public int tableIndex;
    public final byte iterationType;

    public HashMapIterator(za4 map, byte iterationType) {
        this.iterationType = iterationType;
        this.map = map;
        // Starting at the last segment with tableIndex -1 makes the first advance go straight to
        // loading a segment table.
        this.segmentIndex = map.Y.length - 1;
        this.tableIndex = -1;
        advance();
    }

    public final void advance() {
        this.nextValue = null;
        // The rest of the current chain, then the rest of the current table, are tried before
        // moving on to another segment.
        if (advanceInChain() || advanceTable()) {
            return;
        }
        while (true) {
            int index = this.segmentIndex;
            if (index < 0) {
                return;
            }
            na4[] segments = this.map.Y;
            this.segmentIndex = index - 1;
            this.currentSegment = segments[index];
            // Segments whose X is zero are skipped without reading their table.
            if (this.currentSegment.X != 0) {
                this.currentTable = this.currentSegment.j0;
                this.tableIndex = this.currentTable.length() - 1;
                if (advanceTable()) {
                    return;
                }
            }
        }
    }

    public final boolean setNextEntry(la4 entry) {
        za4 map = this.map;
        try {
            Object key = entry.getKey();
            // Entries with a null key are skipped; any other key gets ha4.VALUE.
            ha4 value = entry.getKey() == null ? null : ha4.VALUE;
            if (value == null) {
                return false;
            }
            this.nextValue = new ya4(map, key, value);
        } finally {
            // Runs on every attempt, including entries that are skipped.
            this.currentSegment.e();
        }
        return true;
    }

    public final Object nextElement() {
        return nextNode();
    }

    public final ya4 nextNode() {
        ya4 next = this.nextValue;
        if (next != null) {
            // Saved before advance overwrites nextValue, so remove can still reach it; once the
            // iterator is exhausted, ThrowHelper throws.
            this.lastReturned = next;
            advance();
            return this.lastReturned;
        }
        ThrowHelper.throwNoSuchElement();
        return null;
    }

    public final boolean advanceInChain() {
        la4 entry = this.nextEntry;
        if (entry == null) {
            return false;
        }
        while (true) {
            // Steps past the current entry before testing, so an entry already produced is not
            // produced a second time.
            this.nextEntry = entry.a();
            la4 next = this.nextEntry;
            if (next == null) {
                return false;
            }
            if (setNextEntry(next)) {
                return true;
            }
            entry = this.nextEntry;
        }
    }

    public final boolean advanceTable() {
        while (true) {
            int index = this.tableIndex;
            if (index < 0) {
                return false;
            }
            AtomicReferenceArray table = this.currentTable;
            this.tableIndex = index - 1;
            la4 entry = (la4) table.get(index);
            this.nextEntry = entry;
            if (entry != null && (setNextEntry(entry) || advanceInChain())) {
                return true;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextValue != null;
    }

    @Override
    public final Object next() {
        switch (this.iterationType) {
            case 1:
                return nextNode().e;
            case 2:
                return nextNode().X;
            default:
                return nextElement();
        }
    }

    @Override
    public final void remove() {
        // remove needs a call to next since the last remove. It deletes by the entry's e key and
        // clears lastReturned, so a second remove in a row fails.
        CoroutineRunner.checkState("no calls to next() since the last call to remove()", this.lastReturned != null);
        this.map.remove(this.lastReturned.e);
        this.lastReturned = null;
    }
}
