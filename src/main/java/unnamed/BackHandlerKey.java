/*
 * Key built from an owner object and a long. Two keys are equal when their owners are equal and
 * their longs match, so the key works for hash maps and sets.
 */
package unnamed;

public final class BackHandlerKey extends KeyBase {
    public final long compositeKey;
    public final Object owner;

    public BackHandlerKey(long j, Object obj) {
        this.owner = obj;
        this.compositeKey = j;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references return true at once. Otherwise owner must not be null, because both
        // equals and hashCode call a method on it.
        if (this != obj) {
            if (obj instanceof BackHandlerKey) {
                BackHandlerKey backHandlerKey = (BackHandlerKey) obj;
                if (this.owner.equals(backHandlerKey.owner) && this.compositeKey == backHandlerKey.compositeKey) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The owner's hash times 31, plus the hash of the long. Equal keys get equal hashes
        // because the same two fields are compared in equals.
        return Long.hashCode(this.compositeKey) + (this.owner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ")";
    }
}
