/*
 * Wraps a map of extra data as a value whose equality and hash come from the map. EMPTY holds an
 * empty LinkedHashMap passed through MapUtils.compact.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Extras {
    public static final Extras EMPTY;

    public final Map data;

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        EMPTY = new Extras(MapUtils.compact(linkedHashMap));
    }

    public Extras(Map map) {
        this.data = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Extras)) {
            return false;
        }
        Extras other = (Extras) obj;
        if (!Equality.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This requires data to be non-null. Maps that are equal give equal hashes, which keeps
        // this consistent with equals.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Extras(data=" + this.data + ")";
    }
}
