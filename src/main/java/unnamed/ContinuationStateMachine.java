/*
 * Holds the saved state of a suspended call on StateMachineOwner.
 */
package unnamed;

import java.util.List;

public final class ContinuationStateMachine extends ContinuationBase {
    public boolean isRunning;
    public boolean isSuspended;
    public long resumeToken;
    public int entryIndex;
    public boolean hasResult;
    public StateMachineOwner outerOwner;
    public List pendingList;
    public ContinuationResultHolder stateHolder;
    public AutoCloseable closeable;
    public Object result;
    public int labelBits;
    public final StateMachineOwner owner;

    public ContinuationStateMachine(StateMachineOwner owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // Records the resumed value and sets the sign bit of labelBits. It then re-enters
        // owner.execute with null, zero and false for the other arguments and this object last, so
        // the owner reads its state from these fields.
        return this.owner.execute(null, 0, 0L, null, false, this);
    }
}
