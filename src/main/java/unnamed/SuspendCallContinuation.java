/*
 * Continuation for SuspendOwner.process: on resume it stores the result, sets the sign bit of
 * label and calls process again with itself.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendOwner this$0;

    public SuspendCallContinuation(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendOwner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
