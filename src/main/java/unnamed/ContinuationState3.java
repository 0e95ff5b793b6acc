/*
 * Continuation frame for owner.resume. It stores the value delivered on resumption, sets the sign
 * bit of labelBits and re-enters owner.resume with itself, so the owner can tell that this is a
 * resumption rather than a first call.
 */
package unnamed;

public final class ContinuationState3 extends ContinuationBase {
    public ActivityComponentHolder context;
    public int labelBits;
    public final StateMachine owner;
    public Object result;

    public ContinuationState3(StateMachine stateMachine, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark that execution is resuming.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
