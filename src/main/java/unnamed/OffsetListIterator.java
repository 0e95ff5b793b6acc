/*
 * A ListIterator over a live List whose cursor is one int index, read in one of two ways depending
 * on mode. Every call reads or writes the wrapped list directly, so changes show through in it. In
 * mode 0 the index sits one before the next element. In the default branch it is the position of
 * the next element, as in the usual cursor. The start argument is always the position of the first
 * element next() returns, and out-of-range positions fail in the list's own get or remove.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class OffsetListIterator implements ListIterator, IteratorMarker {
    // Mode 0 keeps the index on the last returned element, other modes on the next one.
    public final byte mode;
    public final List list;
    public int index;

    /**
     * Mode 1 stores i as is, and any other mode stores i - 1. So in mode 0 with i = 3, the index
     * starts at 2 and the first next() moves it to 3 and returns element 3.
     */
    public OffsetListIterator(List list, int i, byte b2) {
        this.mode = b2;
        if (b2 != 1) {
            this.list = list;
            this.index = i - 1;
            return;
        }
        this.list = list;
        this.index = i;
    }

    @Override
    public final void add(Object obj) {
        switch (this.mode) {
            case 0:
                List list = this.list;
                int i = this.index + 1;
                this.index = i;
                list.add(i, obj);
                return;
            default:
                this.list.add(this.index, obj);
                this.index++;
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.index < this.list.size() - 1) {
                    return true;
                }
                return false;
            default:
                if (this.index < this.list.size()) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                if (this.index >= 0) {
                    return true;
                }
                return false;
            default:
                if (this.index > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                List list = this.list;
                int i = this.index + 1;
                this.index = i;
                return list.get(i);
            default:
                List list2 = this.list;
                int i2 = this.index;
                this.index = i2 + 1;
                return list2.get(i2);
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.mode) {
            case 0:
                return this.index + 1;
            default:
                return this.index;
        }
    }

    @Override
    public final Object previous() {
        switch (this.mode) {
            case 0:
                List list = this.list;
                int i = this.index;
                this.index = i - 1;
                return list.get(i);
            default:
                List list2 = this.list;
                int i2 = this.index - 1;
                this.index = i2;
                return list2.get(i2);
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.mode) {
            case 0:
                return this.index;
            default:
                return this.index - 1;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                List list = this.list;
                int i = this.index;
                this.index = i - 1;
                list.remove(i);
                return;
            default:
                List list2 = this.list;
                int i2 = this.index - 1;
                this.index = i2;
                list2.remove(i2);
                return;
        }
    }

    @Override
    public final void set(Object obj) {
        switch (this.mode) {
            case 0:
                this.list.set(this.index, obj);
                return;
            default:
                this.list.set(this.index, obj);
                return;
        }
    }
}
