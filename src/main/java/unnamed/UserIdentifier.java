/*
 * Identifies a user by one string, which decides equality, hashing and text.
 */
package unnamed;

public final class UserIdentifier extends Identifier {
    public final String identifier;

    public UserIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        // Two identifiers are equal when their strings are equal. A null identifier makes equals
        // and hashCode throw.
        return (other instanceof UserIdentifier) && this.identifier.equals(((UserIdentifier) other).identifier);
    }

    @Override
    public final int hashCode() {
        // Uses the same 1000003 seed as the other value classes, XORed with the string hash.
        return 1000003 ^ this.identifier.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderExt.appendValue(new StringBuilder("User{identifier="), this.identifier, "}");
    }
}
