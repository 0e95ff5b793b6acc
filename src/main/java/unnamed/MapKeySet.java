/*
 * Set view over a BackingMap's keys. Lookups, clear and removals go straight to the map, so
 * changes show in both, while add and addAll throw UnsupportedOperationException. Hashing,
 * retainAll and the array copies walk the keys by index through keyAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet implements java.util.Set {
    public final BackingMap backingMap;

    public MapKeySet(BackingMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final boolean add(Object o) { throw new UnsupportedOperationException(); }

    @Override
    public final boolean addAll(Collection collection) { throw new UnsupportedOperationException(); }

    @Override
    public final void clear() { backingMap.clear(); }

    @Override
    public final boolean contains(Object o) { return backingMap.containsKey(o); }

    @Override
    public final boolean containsAll(Collection collection) { return backingMap.containsAllOf(collection); }

    @Override
    public final boolean equals(Object o) {
        BackingMap map = backingMap;
        if (this == o) return true;
        if (o instanceof java.util.Set) {
            java.util.Set set = (java.util.Set) o;
            try {
                // Equal when the sizes match and every element of the other set is a key; a
                // NullPointerException or ClassCastException thrown during the lookup counts as
                // not equal.
                if (map.size == set.size() && map.containsAllOf(set)) return true;
            } catch (NullPointerException | ClassCastException e) {}
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Sums the key hashes with null counted as 0, as the Set.hashCode contract requires, so
        // sets with the same keys hash alike whatever their order.
        for (int i = backingMap.size - 1; i >= 0; i--) {
            Object key = backingMap.keyAt(i);
            result += key == null ? 0 : key.hashCode();
        }
        return result;
    }

    @Override
    public final boolean isEmpty() { return backingMap.isEmpty(); }

    @Override
    public final Iterator iterator() { return new MapKeyIterator(backingMap, (byte) 0); }

    @Override
    public final boolean remove(Object o) {
        int index = backingMap.indexOfKey(o);
        if (index >= 0) { backingMap.removeAt(index); return true; }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) { return backingMap.removeAllOf(collection); }

    @Override
    public final boolean retainAll(Collection collection) {
        int initialSize = backingMap.size;
        // Walks from the last index down, so removeAt never shifts a key that has not been visited
        // yet; a forward walk would skip the key after each removal.
        for (int i = initialSize - 1; i >= 0; i--) {
            if (!collection.contains(backingMap.keyAt(i))) {
                backingMap.removeAt(i);
            }
        }
        // Reports a change only when the size dropped.
        return initialSize != backingMap.size;
    }

    @Override
    public final int size() { return backingMap.size; }

    @Override
    public final Object[] toArray(Object[] array) {
        int size = backingMap.size;
        // An array that is too small is replaced by a new one of the same component type, sized
        // exactly to the key count.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) array[i] = backingMap.keyAt(i);
        // A larger array gets null right after the last key, as Collection.toArray specifies, so
        // callers can find the end.
        if (array.length > size) array[size] = null;
        return array;
    }

    @Override
    public final Object[] toArray() {
        int size = backingMap.size;
        Object[] arr = new Object[size];
        for (int i = 0; i < size; i++) arr[i] = backingMap.keyAt(i);
        return arr;
    }
}
