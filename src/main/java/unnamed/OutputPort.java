/*
 * Identifies an output by an integer index. Two ports with the same index are equal. The text form
 * is built by StringBuilderExt.withPrefix from the index and the prefix "Output-".
 */
package unnamed;

public final class OutputPort {

    public final int index;

    public OutputPort(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof OutputPort && this.index == ((OutputPort) other).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    public final String toString() {
        return StringBuilderExt.withPrefix(index, "Output-");
    }
}
