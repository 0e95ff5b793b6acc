/*
 * A view over a slice of another ImmutableList that shares its backing array instead of copying;
 * each index is shifted by offset and bounded by length.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList
        extends
                ImmutableList {
    public final ImmutableList parentList;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList parentList, int offset, int length) {
        super();
        this.parentList = parentList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parentList.internalArray();
    }

    /**
     * The end is the parent's start plus offset plus length; e.g. parent start 2, offset 3 and
     * length 4 give 9.
     */
    @Override
    public final int arrayEnd() {
        return this.parentList.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.parentList.arrayStart() + this.offset;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length rather than the parent's size, so reads stay inside
        // the slice.
        IndexChecks.checkIndex(index, this.length);
        return this.parentList.get(index + this.offset);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // Asks parentList for shifted bounds instead of wrapping this view; e.g. fromIndex 1 and
        // toIndex 3 with offset 5 request 6 to 8 from the parent.
        IndexChecks.checkRange(fromIndex, toIndex, this.length);
        int start = this.offset;
        return this.parentList.subList(fromIndex + start, toIndex + start);
    }
}
