/*
 * Presents a writable reversed view over a backing list. Element index i maps to size - 1 - i, and
 * an insertion position p maps to size - p. Every read and write goes straight to the backing
 * list, so changes show in both. Iterators and sublists are built from the backing list's own
 * iterator and sublist at mapped positions.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList extends AbstractList {
    public final List delegate;

    public ReversedList(final List delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    /**
     * Maps an insertion position over 0..size. On size 5, position 0 maps to 5 and position 5 maps
     * to 0. Used by add, listIterator and subList bounds.
     */
    public final int toReversedIndex(final int index) {
        int n = this.delegate.size();
        CoroutineRunner.checkPosition(index, n);
        return n - index;
    }

    @Override
    public final void add(final int index, final Object element) {
        // Inserting at view position 0 appends to the backing list, which makes it the first
        // element of the view.
        this.delegate.add(this.toReversedIndex(index), element);
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final Object get(int index) {
        final List delegate = this.delegate;
        final int size = delegate.size();
        CoroutineRunner.checkElementIndex(index, size);
        // On size 5, view index 0 reads backing index 4.
        return delegate.get(size - 1 - index);
    }

    @Override
    public final Iterator iterator() {
        // Starts at view position 0, which is the backing list's end.
        return this.listIterator();
    }

    @Override
    public final ListIterator listIterator(final int n) {
        final int reversedIndex = this.toReversedIndex(n);
        return new ReversedListIterator(this, this.delegate.listIterator(reversedIndex));
    }

    @Override
    public final Object remove(final int index) {
        final List delegate = this.delegate;
        final int size = delegate.size();
        CoroutineRunner.checkElementIndex(index, size);
        return delegate.remove(size - 1 - index);
    }

    @Override
    public final void removeRange(final int n, final int n2) {
        // Clears a reversed sub-view, which removes the matching range from the backing list.
        this.subList(n, n2).clear();
    }

    @Override
    public final Object set(int index, final Object o) {
        final List delegate = this.delegate;
        final int size = delegate.size();
        CoroutineRunner.checkElementIndex(index, size);
        return delegate.set(size - 1 - index, o);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final List subList(final int n, final int n2) {
        final List delegate = this.delegate;
        CoroutineRunner.checkRange(n, n2, delegate.size());
        // The bounds swap when mapped. On size 5, subList(1, 3) becomes delegate subList(2, 4).
        // The result is a reversed, writable view of that delegate slice.
        return new ReversedList(delegate.subList(this.toReversedIndex(n2), this.toReversedIndex(n)));
    }
}
