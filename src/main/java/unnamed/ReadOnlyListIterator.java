/*
 * Bidirectional iterator over a BackingList that reads through get and rejects add and set. It
 * records the list size at construction, so hasNext compares against that recorded size and later
 * size changes are not seen.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends ListIteratorBase implements ListIterator {
    public final BackingList list;
    public int cursor;
    public final int size;

    public ReadOnlyListIterator(BackingList backingList, int startIndex) {
        super((byte) 5);

        int listSize = backingList.size();
        // Valid start indexes run from 0 to size inclusive; size itself places the cursor after
        // the last element.
        if (startIndex < 0 || startIndex > listSize) {
            Logger2.error(Messages.rangeMessage("index", startIndex, listSize));
            throw null;
        }

        this.size = listSize;
        this.cursor = startIndex;
        this.list = backingList;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        // Returns the element at cursor, then advances: with size 3 and cursor 0, three next calls
        // return indexes 0, 1 and 2 and leave cursor at 3.
        return elementAt(this.cursor++);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        // Steps back before reading, so previous right after next returns that same element again.
        return elementAt(--this.cursor);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
