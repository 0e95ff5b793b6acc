/*
 * Pairs a map with a list in two final references. EMPTY holds the shared empty map and list,
 * which reject modification.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MapListPair {

    public static final MapListPair EMPTY = new MapListPair(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final Map entries;
    public final List items;

    public MapListPair(Map entries, List items) {
        this.entries = entries;
        this.items = items;
    }
}
