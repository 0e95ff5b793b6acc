/*
 * Immutable value pairing one input format with two ShowHintErrorRef edges and a list of output
 * formats, with hand-written equality, hashing and text form.
 */
package unnamed;

import java.util.ArrayList;

public final class InputFormatSpec {
    public final ShowHintErrorRef edge;
    public final ShowHintErrorRef postviewEdge;
    public final int inputFormat;
    public final ArrayList outputFormats;

    public InputFormatSpec(
            ShowHintErrorRef edge,
            ShowHintErrorRef postviewEdge,
            int inputFormat,
            ArrayList outputFormats) {
        this.edge = edge;
        this.postviewEdge = postviewEdge;
        this.inputFormat = inputFormat;
        this.outputFormats = outputFormats;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof InputFormatSpec) {
            InputFormatSpec that = (InputFormatSpec) o;
            // The two edges are compared by identity rather than equals, while outputFormats uses
            // list equality, so a null outputFormats makes equals throw.
            return this.edge == that.edge
                    && this.postviewEdge == that.postviewEdge
                    && this.inputFormat == that.inputFormat
                    && this.outputFormats.equals(that.outputFormats);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing, wrapping on int
        // overflow. The first step gives 1 × 1000003 = 1000003 before the edge hash is XOR-ed in,
        // and any null object field makes this throw.
        int h = 1;
        h *= 1000003;
        h ^= this.edge.hashCode();
        h *= 1000003;
        h ^= this.postviewEdge.hashCode();
        h *= 1000003;
        h ^= this.inputFormat;
        h *= 1000003;
        h ^= this.outputFormats.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "In{"
                + "edge=" + this.edge
                + ", postviewEdge=" + this.postviewEdge
                + ", inputFormat=" + this.inputFormat
                + ", outputFormats=" + this.outputFormats
                + "}";
    }
}
