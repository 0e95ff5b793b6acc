/*
 * Records an item with a start, a settable end and a tag, and uses Integer.MIN_VALUE in end to
 * mean "end not set yet". toImmutable freezes the record into an ImmutableRange, using a
 * caller-supplied end while the stored one is unset. equals and hashCode both cover item, start,
 * end and tag.
 */
package unnamed;

public final class MutableRange {
    public final Object item;

    public final int start;

    /**
     * Left mutable so the end can be filled in after construction. Integer.MIN_VALUE is the unset
     * marker.
     */
    public int end;

    public final String tag;

    public MutableRange(Object a, int b, int c, String d) {
        this.item = a;
        this.start = b;
        this.end = c;
        this.tag = d;
    }

    public final ImmutableRange toImmutable(int endIndex) {
        // A stored end always wins over endIndex. For example, with end 4 the result ends at 4
        // whatever endIndex is; with end unset and endIndex 7, it ends at 7.
        int e = this.end;
        if (e != Integer.MIN_VALUE) {
            endIndex = e;
        }
        // If both the stored end and endIndex are Integer.MIN_VALUE, the missing end is reported
        // through Checks.check.
        if (!(endIndex != Integer.MIN_VALUE)) {
            Checks.check("Item.end should be set first");
        }
        return new ImmutableRange(this.item, this.start, endIndex, this.tag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableRange)) {
            return false;
        }
        MutableRange other = (MutableRange) obj;
        if (!Equality.equal(this.item, other.item)) {
            return false;
        }
        if (this.start != other.start) {
            return false;
        }
        if (this.end != other.end) {
            return false;
        }
        if (!Equality.equal(this.tag, other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds item, start and end through Registry.hashInt with factor 31, then adds the tag's
        // hash.
        int hc = this.item == null ? 0 : this.item.hashCode();
        int hc2 = Registry.hashInt(this.start, hc * 31, 31);
        return this.tag.hashCode() + Registry.hashInt(this.end, hc2, 31);
    }

    @Override
    public final String toString() {
        return "MutableRange(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }

    public MutableRange(RangeItem obj, int i, int i2, int i3) {
        // Bit 4 of i3 discards i2 and leaves end unset, and the tag is always the empty string.
        // For example, i3 = 4 gives end Integer.MIN_VALUE, and i3 = 0 gives end = i2.
        this(obj, i, (i3 & 4) != 0 ? Integer.MIN_VALUE : i2, "");
    }
}
