/*
 * Abstract segment whose removal depends on one packed int counter, reached both through an
 * AtomicIntegerFieldUpdater and through Unsafe at a field offset found once in the static block.
 * Pointer changes move the counter by 65536, one unit of the upper part, while incPointers adds
 * one to the low part. A segment counts as removed when the counter equals maxSlots and
 * onSegmentRemoved returns non-null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

// The volatile counter keeps cleaned slots in the low 16 bits and pointer references above them.
public abstract class Segment extends SegmentBase implements NodeInterface {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers$volatile");
    public static final long cleanedAndPointersOffset;
    public final long index;
    private volatile int cleanedAndPointers$volatile;

    static {
        try {
            cleanedAndPointersOffset = UnsafeHolder.INSTANCE.objectFieldOffset(Segment.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public Segment(long j, Segment segment, int i) {
        super(segment);
        this.index = j;
        // Starts with i pointer references and zero cleaned slots; for example, i = 1 gives 65536.
        this.cleanedAndPointers$volatile = i << 16;
    }

    public final boolean tryDecRefRemoved() {
        // Drops one pointer reference. Example: with maxSlots 16 and a counter of 65552, the
        // result 16 makes this true if onSegmentRemoved is non-null.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == maxSlots() && onSegmentRemoved() != null;
    }

    public final void incPointers() {
        if (cleanedAndPointersUpdater.incrementAndGet(this) == maxSlots()) {
            remove();
        }
    }

    public final boolean tryIncPointers() {
        int i;
        Unsafe unsafe;
        long j;
        // Retries the compare-and-swap until it adds a pointer, giving up only once the segment
        // counts as removed.
        do {
            unsafe = UnsafeHolder.INSTANCE;
            j = cleanedAndPointersOffset;
            i = unsafe.getIntVolatile(this, j);
            if (i == maxSlots() && onSegmentRemoved() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, j, i, i + 65536));
        return true;
    }

    @Override // unnamed.NodeInterface
    public final boolean isRemoved() {
        if (UnsafeHolder.INSTANCE.getIntVolatile(this, cleanedAndPointersOffset) == maxSlots() && onSegmentRemoved() != null) {
            return true;
        }
        return false;
    }

    public abstract int maxSlots();

    public abstract void onCancellation(int i, CombinedContext combinedContext);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
