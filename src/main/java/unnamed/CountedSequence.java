/*
 * Wraps a source sequence with a non-negative count. advance(n) returns a new wrapper whose count
 * is the sum, rather than nesting wrappers. Iteration is handed to a CountedIterator built over
 * this wrapper.
 */
package unnamed;

import java.util.Iterator;

public final class CountedSequence implements Sequence, IterableSequence {
    public final Sequence source;
    public final int count;

    public CountedSequence(Sequence source, int count) {
        this.source = source;
        this.count = count;
        // A negative count is rejected at construction through CoroutineErrors.reportError.
        if (count < 0) {
            CoroutineErrors.reportError("count must be non-negative, but was ", count, 46);
            throw null;
        }
    }

    @Override
    public final Sequence advance(int n) {
        int sum = count + n;
        // On overflow wrap this sequence instead of summing the counts
        if (sum < 0) {
            return new CountedSequence(this, n);
        }
        return new CountedSequence(source, sum);
    }

    @Override
    public final Iterator iterator() {
        return new CountedIterator(this);
    }
}
