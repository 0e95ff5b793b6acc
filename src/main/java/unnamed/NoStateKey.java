/*
 * Marker key with no fields: every NoStateKey equals every other NoStateKey, and all of them share
 * the hash -3.
 */
package unnamed;

public final class NoStateKey {
    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if(!(object instanceof NoStateKey)) return false;
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -3;
    }
}
