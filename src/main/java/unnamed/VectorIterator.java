/*
 * Moves a cursor over a VectorBuilder in both directions and edits the builder through it. The
 * inherited index is the cursor and the inherited tailOffset holds the builder's size;
 * lastReturned keeps the position last returned by next or previous, -1 when none. Each edit goes
 * through the builder, after which the iterator re-reads size and modification count and rebuilds
 * its TrieWalker, so changes made elsewhere are caught by checkForComodification.
 */
package unnamed;

/**
 * Mutable list iterator over a {@link VectorBuilder}; elements in the trie are walked
 * with a {@link TrieWalker}, the rest are read from the tail array.
 */
public final class VectorIterator extends BaseListIterator {
    public final VectorBuilder vector;
    public TrieWalker trieIterator;
    /**
     * Modification count seen at the last sync; any difference means the builder changed outside
     * this iterator.
     */
    public int expectedModCount;
    public int lastReturned;

    public VectorIterator(VectorBuilder vector, int index) {
        super(index, vector.size);
        this.vector = vector;
        this.expectedModCount = vector.getModCount();
        this.lastReturned = -1;
        resetTrie();
    }

    public final void checkForComodification() {
        if (this.expectedModCount != this.vector.getModCount()) {
            ListErrors.throwConcurrentModification();
        }
    }

    @Override
    public final void add(Object elem) {
        checkForComodification();
        VectorBuilder vec = this.vector;

        // Inserts at the cursor and steps past it, so next returns the element that followed;
        // lastReturned is cleared, so remove or set need another next or previous first.
        vec.add(index, elem);
        ++index;
        tailOffset = vec.getSize();
        this.expectedModCount = vec.getModCount();
        this.lastReturned = -1;
        resetTrie();
    }

    public final void resetTrie() {
        Object[] currentRoot = this.vector.root;
        if (currentRoot == null) {
            this.trieIterator = null;
            return;
        }
        // Count of elements held in the trie: size minus one rounded down to a multiple of 32,
        // e.g. size 70 gives 64, leaving indexes 64..69 in the tail.
        int trieSize = (this.vector.size - 1) & ~0x1f;
        int currentIndex = this.index <= trieSize ? this.index : trieSize;
        // Number of trie levels, e.g. shift 5 gives 2.
        int heightMinusOne = (this.vector.shift / 5) + 1;
        TrieWalker it = this.trieIterator;
        if (it == null) {
            this.trieIterator = new TrieWalker(currentRoot, currentIndex, trieSize, heightMinusOne);
        } else {
            it.index = currentIndex;
            it.tailOffset = trieSize;
            it.height = heightMinusOne;
            Object[] buffer = it.buffer;
            // The existing walker is reused; its path buffer is grown only when the trie has more
            // levels than it holds.
            if (buffer.length < heightMinusOne) {
                buffer = new Object[heightMinusOne];
                it.buffer = buffer;
            }
            buffer[0] = currentRoot;
            boolean isAtLeafValue = currentIndex == trieSize;
            it.isAtLeaf = isAtLeafValue;
            // At the trie's end the path is filled for the last trie element, one index back.
            it.fillPath(currentIndex - (isAtLeafValue ? 1 : 0), 1);
        }
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (hasNext()) {
            int currentIndex = this.index;
            this.lastReturned = currentIndex;
            TrieWalker iter = this.trieIterator;
            VectorBuilder vec = this.vector;
            // No root means every element sits in the tail, indexed directly.
            if (iter == null) {
                Object[] tailArray = vec.tail;
                this.index = currentIndex + 1;
                return tailArray[currentIndex];
            }
            if (iter.hasNext()) {
                this.index++;
                return iter.next();
            }
            this.index++;
            Object[] tailArray = vec.tail;
            // Past the trie, tail slots are offset by the trie size, e.g. trie size 64 and index
            // 66 read tail[2].
            return tailArray[currentIndex - iter.tailOffset];
        }
        IterationErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (hasPrevious()) {
            int currentIndex = this.index;
            this.lastReturned = currentIndex - 1;
            TrieWalker iter = this.trieIterator;
            VectorBuilder vec = this.vector;
            if (iter == null) {
                Object[] tailArray = vec.tail;
                this.index = currentIndex - 1;
                return tailArray[currentIndex - 1];
            }
            int offset = iter.tailOffset;
            // The cursor is in the tail while it exceeds the trie size; at index 64 with trie size
            // 64 the walker supplies element 63.
            if (currentIndex > offset) {
                Object[] tailArray = vec.tail;
                this.index = currentIndex - 1;
                return tailArray[(currentIndex - 1) - offset];
            }
            this.index = currentIndex - 1;
            return iter.previous();
        }
        IterationErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        checkForComodification();
        int lastRet = this.lastReturned;
        if (lastRet == -1) {
            throw new IllegalStateException();
        }
        VectorBuilder vec = this.vector;
        vec.removeAt(lastRet);
        int removedIndex = this.lastReturned;
        // After next the removed element was before the cursor, so the cursor moves back onto it;
        // after previous it already equals that position.
        if (removedIndex < this.index) {
            this.index = removedIndex;
        }
        this.tailOffset = vec.getSize();
        this.expectedModCount = vec.getModCount();
        this.lastReturned = -1;
        resetTrie();
    }

    @Override
    public final void set(Object elem) {
        checkForComodification();
        int lastRet = this.lastReturned;
        if (lastRet == -1) {
            throw new IllegalStateException();
        }
        VectorBuilder vec = this.vector;
        // lastReturned is kept, so set may be called again; the walker is rebuilt against the
        // builder's current root.
        vec.set(lastRet, elem);
        this.expectedModCount = vec.getModCount();
        resetTrie();
    }
}
