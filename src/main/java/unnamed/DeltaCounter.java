/*
 * Mutable count holder with value equality: two counters are equal when their counts match. The
 * hash follows the count, so it changes whenever count changes.
 */
package unnamed;

public final class DeltaCounter {

    public int count;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DeltaCounter && this.count == ((DeltaCounter) obj).count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return StringBuilderExt.concat("DeltaCounter(count=", this.count, ")");
    }
}
