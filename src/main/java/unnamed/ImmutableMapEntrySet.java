/*
 * Immutable set view of a map's entries that answers membership by looking the key up in the
 * backing map and reports a size fixed at construction. Iteration and array copying go through an
 * EntryList built lazily on first use and cached in the inherited cachedList field, so both share
 * one list.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSetBase {

    public final transient Object[] values;

    public final transient ClassMap map;

    public final transient int length;

    public ImmutableMapEntrySet(ClassMap map, Object[] values, int length) {
        super((byte) 0);
        this.map = map;
        this.values = values;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        ImmutableListBase list = cachedList;
        if (list == null) {
            list = new EntryList(this);
            cachedList = list;
        }
        return list.copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Entries with null values are never members.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase list = cachedList;
        if (list == null) {
            list = new EntryList(this);
            cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        // Returns the constructor's length, not a count taken from the map.
        return this.length;
    }
}
