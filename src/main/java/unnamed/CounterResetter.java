/*
 * Slot operation that rewinds a slot writer to its first group and clears its slot and node
 * positions. It must not run while inserts are pending.
 */
package unnamed;

public final class CounterResetter extends SlotOperation {
    public static final CounterResetter DEFAULT = new CounterResetter(0, 0, 3);

    public CounterResetter(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(OperationArgs context, NodeApplier applier, SlotTableWriter slots, RememberTracker rememberManager, ErrorContext errorContext) {
        if (slots.insertCount != 0) {
            RuntimeChecks.fail("Cannot reset when inserting");
        }
        slots.prepareReset();
        slots.currentGroup = 0;
        // The gap is left out of the group range. For example, a capacity of 64 with a gap of 10
        // gives an end of 54.
        slots.currentGroupEnd = slots.capacity() - slots.gapLength;
        slots.currentSlot = 0;
        slots.currentSlotEnd = 0;
        slots.nodeCount = 0;
    }
}
