/*
 * One class backs two views of a trie hash map: mode 0 acts as the entry set, and any other mode
 * acts as the key set. Both views report the map's size. Iteration starts from the map's root and
 * uses eight chunk iterators whose mode byte matches the view.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSetBase {
    public final TrieHashMap map;
    /**
     * 0 means entries; any other value means keys.
     */
    public final byte mode;

    public MapEntrySet(TrieHashMap map, byte mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final int getSize() {
        MapEntrySet receiver = this;
        switch (this.mode) {
            case 0:
                return receiver.map.size;
            default:
                return receiver.map.size;
        }
    }

    @Override
    public final boolean contains(Object element) {
        MapEntrySet receiver = this;
        switch (this.mode) {
            case 0:
                if (element instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry) element;
                    final TrieHashMap map = receiver.map;
                    // A null from get is ambiguous, so a null entry value counts only when
                    // containsKey confirms that the key is present.
                    Object value = map.get(entry.getKey());
                    if (value != null)
                        return value.equals(entry.getValue());
                    if ((entry.getValue() == null) && map.containsKey(entry.getKey()))
                        return true;
                }
                // Objects that are not entries, and entries whose values differ, are not
                // contained.
                return false;
            default:
                return receiver.map.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        MapEntrySet receiver = this;
        switch (this.mode) {
            case 0: {
                // MapIterator receives eight preallocated chunk iterators; their mode byte 0
                // matches entry iteration.
                ArrayChunkIterator[] iterators = new ArrayChunkIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new ChunkIterator((byte) 0);
                }
                return new MapIterator(receiver.map.root, iterators);
            }
            default: {
                ArrayChunkIterator[] iterators = new ArrayChunkIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new ChunkIterator((byte) 1);
                }
                return new MapIterator(receiver.map.root, iterators);
            }
        }
    }
}
