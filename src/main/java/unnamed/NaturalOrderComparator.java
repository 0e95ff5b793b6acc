/*
 * Comparator for Comparable values whose direction is a byte fixed at construction, with shared
 * NATURAL and REVERSE instances that reversed() swaps between.
 */
package unnamed;

import java.util.Comparator;

/** Compares {@link Comparable}s in natural order (order 0) or reversed order (any other order). */
public final class NaturalOrderComparator implements Comparator {
    public final byte order;
    public static final NaturalOrderComparator NATURAL = new NaturalOrderComparator((byte)0);
    public static final NaturalOrderComparator REVERSE = new NaturalOrderComparator((byte)1);

    public NaturalOrderComparator(byte b) {
        order = b;
    }

    @Override
    public final int compare(Object object, Object object2) {
        Comparable comparable;
        Comparable comparable2;
        byte by2 = this.order;
        if (by2 == 0) {
            comparable2 = (Comparable)object;
            comparable = (Comparable)object2;
            // Calling getClass() on each argument makes a null throw NullPointerException before
            // compareTo runs.
            comparable2.getClass();
            comparable.getClass();
            return comparable2.compareTo(comparable);
        }
        comparable2 = (Comparable)object;
        comparable = (Comparable)object2;
        comparable2.getClass();
        comparable.getClass();
        // Arguments are swapped here: comparing 1 with 2 returns 2.compareTo(1), a positive value.
        return comparable.compareTo(comparable2);
    }

    @Override
    public final java.util.Comparator reversed() {
        byte by2 = this.order;
        // Any nonzero order counts as reversed, so reversed() on such an instance returns NATURAL
        // rather than a new wrapper.
        if (by2 == 0) return REVERSE;
        return NATURAL;
    }
}
