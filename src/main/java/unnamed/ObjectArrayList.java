/*
 * Array-backed growable list whose mutating methods first call ensureMutable and count each change
 * in modCount. When full, capacity grows to size*3/2+1: a full array of 4 becomes 7 slots, and an
 * empty one becomes 1. EMPTY_LIST wraps the shared zero-length array with the base flag false, and
 * TextItemsMessage starts its items from it.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutableListBase implements RandomAccess, Serializable {
    public static final Object[] EMPTY_ARRAY;
    public static final ObjectArrayList EMPTY_LIST;
    public Object[] array;
    public int size;

    /**
     * The array is adopted as given, and size counts its used prefix.
     */
    public ObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.array = objArr;
        this.size = i;
    }

    @Override
    public final ProtoList copyWithCapacity(int i) {
        // A new capacity below size is refused through ThrowHelper.fail. A capacity of zero reuses
        // EMPTY_ARRAY instead of allocating, and the copy carries the flag true.
        if (i >= this.size) {
            return new ObjectArrayList(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, i), this.size, true);
        }
        ThrowHelper.fail();
        return null;
    }

    public final void add(int i, Object obj) {
        ensureMutable();
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                int i3 = i + 1;
                Object[] objArr = this.array;
                // With spare room, the tail shifts right in place; otherwise the head and tail are
                // copied into a larger array around the insertion gap. Example: with size 3 in a
                // full array of 3, inserting at 1 allocates 5 slots, copies element 0, moves
                // elements 1 and 2 to slots 2 and 3, then stores the new element at 1.
                if (i2 < objArr.length) {
                    System.arraycopy(objArr, i, objArr, i3, i2 - i);
                } else {
                    Object[] objArr2 = new Object[((i2 * 3) / 2) + 1];
                    System.arraycopy(objArr, 0, objArr2, 0, i);
                    System.arraycopy(this.array, i, objArr2, i3, this.size - i);
                    this.array = objArr2;
                }
                this.array[i] = obj;
                this.size++;
                modCount++;
                return;
            }
        }
        // Indices below 0 or above size reach this raise with an Index/Size message.
        Logger2.raise(MessageFormats.indexMessage(this.size, i, (byte) 13, "Index:", ", Size:"));
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            Logger2.raise(MessageFormats.indexMessage(this.size, i, (byte) 13, "Index:", ", Size:"));
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without random access are left to the superclass comparison.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int i = this.size;
        if (i != list.size()) {
            return false;
        }
        // Another ObjectArrayList is compared through its array directly, skipping get and its
        // index checks.
        if (obj instanceof ObjectArrayList) {
            ObjectArrayList objectArrayList = (ObjectArrayList) obj;
            for (int i2 = 0; i2 < i; i2++) {
                if (!this.array[i2].equals(objectArrayList.array[i2])) {
                    return false;
                }
            }
            return true;
        }
        for (int i3 = 0; i3 < i; i3++) {
            if (!this.array[i3].equals(list.get(i3))) {
                return false;
            }
        }
        return true;
    }

    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    /**
     * Uses the same 31-multiplier fold over the elements as the List hashCode rule, so equal lists
     * hash alike.
     */
    public final int hashCode() {
        int i = this.size;
        int i2 = 1;
        for (int i3 = 0; i3 < i; i3++) {
            i2 = (i2 * 31) + this.array[i3].hashCode();
        }
        return i2;
    }

    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; only size drops.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return obj;
    }

    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        modCount++;
        return obj2;
    }

    public final int size() {
        return this.size;
    }

    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.array;
        if (i == objArr.length) {
            this.array = Arrays.copyOf(objArr, ((i * 3) / 2) + 1);
        }
        Object[] objArr2 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        modCount++;
        return true;
    }

    static {
        Object[] objArr = new Object[0];
        EMPTY_ARRAY = objArr;
        EMPTY_LIST = new ObjectArrayList(objArr, 0, false);
    }
}
