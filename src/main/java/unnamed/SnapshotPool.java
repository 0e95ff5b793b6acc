/*
 * Pool of reusable Segment objects split into slots. Each thread maps to one slot by its id, and
 * each slot holds a linked stack of recycled segments. recycle pushes a detached, unshared
 * segment, and obtain pops one or creates a new Segment when the slot is empty or busy.
 * EMPTY_BUFFER is swapped into a slot while it is being edited, so a second thread sees the slot
 * as busy and backs off instead of waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SnapshotPool {
    public static final Segment EMPTY_BUFFER;
    public static final int SLOT_MASK;
    public static final AtomicReference[] slots;

    static {
        EMPTY_BUFFER = new Segment(new byte[0], 0, 0, false, false);
        // Slot count is the largest power of two not above twice the processor count minus one.
        // For example, 4 processors give highestOneBit(7) = 4 slots. With 1 processor there is 1
        // slot, the mask below is 0, and every thread shares slot 0.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        SLOT_MASK = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        slots = atomicReferenceArr;
    }

    public static final void recycle(Segment segment) {
        // A segment still linked into a list cannot be pooled.
        if (segment.next != null || segment.prev != null) {
            Preconditions2.require("Failed requirement.");
            return;
        }
        // Shared segments are never pooled.
        if (segment.shared) {
            return;
        }
        Thread currentThread = Thread.currentThread();
        // SLOT_MASK is a power of two, so ANDing the id with SLOT_MASK - 1 always yields an index
        // in range.
        AtomicReference atomicReference = slots[(int) (currentThread.getId() & (SLOT_MASK - 1L))];
        Segment segment2 = EMPTY_BUFFER;
        // The sentinel marks the slot as taken by another thread while it is being updated.
        Segment segment3 = (Segment) atomicReference.getAndSet(segment2);
        if (segment3 == segment2) {
            return;
        }
        // The head's limit stores the total size of the stack, and each push adds 8192. Pushes
        // onto an empty slot therefore give 8192, 16384, up to 65536 at the eighth; a ninth
        // segment is rejected, so a slot holds at most 8.
        int i = segment3 != null ? segment3.limit : 0;
        if (i >= 65536) {
            // Puts the previous head back and drops the incoming segment.
            atomicReference.set(segment3);
            return;
        }
        segment.next = segment3;
        segment.pos = 0;
        segment.limit = i + 8192;
        atomicReference.set(segment);
    }

    public static final Segment obtain() {
        Thread currentThread = Thread.currentThread();
        AtomicReference atomicReference = slots[(int) (currentThread.getId() & (SLOT_MASK - 1L))];
        Segment segment = EMPTY_BUFFER;
        Segment segment2 = (Segment) atomicReference.getAndSet(segment);
        // Another thread holds the slot, so a fresh segment is returned rather than waiting.
        if (segment2 == segment) {
            return new Segment();
        }
        if (segment2 == null) {
            // The swap above left the sentinel in the empty slot, so null must be restored.
            atomicReference.set(null);
            return new Segment();
        }
        // Pops the head; limit is reset to 0 because it held the stack total while the segment was
        // pooled.
        atomicReference.set(segment2.next);
        segment2.next = null;
        segment2.limit = 0;
        return segment2;
    }
}
