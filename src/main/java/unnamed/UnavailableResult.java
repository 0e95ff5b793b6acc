/*
 * Result status where every instance is equal to every other, hashes to 999 and prints as
 * Unavailable(code=999).
 */
package unnamed;

public final class UnavailableResult extends ResultStatus
{
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof UnavailableResult);
    }
    
    @Override
    public int hashCode() {
        return 999;
    }
    
    @Override
    public String toString() {
        return "Unavailable(code=999)";
    }
}
