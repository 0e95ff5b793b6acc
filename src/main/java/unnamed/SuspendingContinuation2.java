/*
 * Continuation that, when resumed, stores the result, sets the sign bit of labelBits, and calls
 * owner.runSuspend again with itself so that method can continue.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase {
    public Caller caller;
    public StateMachine stateMachine;

    public Object result;
    public int labelBits;
    public final ContinuationOwner owner;

    public SuspendingContinuation2(ContinuationOwner owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.runSuspend(null, this);
    }
}
