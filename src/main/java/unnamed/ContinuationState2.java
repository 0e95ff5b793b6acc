/*
 * Saved state for resuming SuspendingOps.execute: the fields keep values across a suspension, and
 * invokeSuspend stores the resume result, sets the sign bit of labelBits and calls execute again
 * with this object.
 */
package unnamed;

public final class ContinuationState2 extends ContinuationBase {
    public SuspendTarget target;
    public SuspendScope scope;
    public Object result;
    public float savedFloat;
    public int labelBits;

    public ContinuationState2(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return SuspendingOps.execute(null, 0.0F, null, null, null, this);
    }
}
