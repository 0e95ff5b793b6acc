/*
 * A key wrapping one string whose equality and hash depend only on that value.
 */
package unnamed;

import java.util.Arrays;

public final class StringKey implements ValueKey {

    /**
     * Wraps null, and two keys holding null compare equal.
     */
    public static final StringKey EMPTY = new StringKey(null);

    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StringKey)) {
            return false;
        }
        StringKey otherKey = (StringKey) other;
        return ObjectEquals.equal(this.value, otherKey.value);
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array: 31 plus the string's hash, which gives 31 for a null value.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
