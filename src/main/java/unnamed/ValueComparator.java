/*
 * Base for comparators whose subclasses define hashing and equivalence, with a null-aware equality
 * wrapper and a helper that reports a missing saved-state key.
 */
package unnamed;

public abstract class ValueComparator {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public ValueComparator() {}

    public final boolean equalsNullSafe(Object a, Object b) {
        // Same reference, both null included, is equal; exactly one null is unequal; only two
        // non-null values reach areEquivalent.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }

        return areEquivalent(a, b);
    }

    public abstract int hash(Object obj);

    public abstract boolean areEquivalent(Object a, Object b);

    public static void throwMissingStateKey(String key) {

        throw new IllegalArgumentException(StringBuilderExt.concat(
                "No valid saved state was found for the key '",
                key,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
        ));
    }

    public ValueComparator(int i) {}
}
