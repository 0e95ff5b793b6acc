/*
 * Continuation for SuspendOwner2.process that, on resume, saves the result, sets the sign bit of
 * label and re-enters process with itself, carrying value alongside.
 */
package unnamed;

public final class SuspendFlowContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendOwner2 this$0;
    public Object value;

    public SuspendFlowContinuation(SuspendOwner2 suspendOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = suspendOwner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
