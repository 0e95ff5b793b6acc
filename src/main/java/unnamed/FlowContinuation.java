/*
 * Continuation frame for CollectLambda.collect: resuming stores the incoming value and re-enters
 * collect with this frame, so collect picks up from the saved label.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase {

    public int label;
    public Object result;
    public final CollectLambda owner;

    public FlowContinuation(CollectLambda owner, BaseContinuation delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label and keeps its lower bits, before the frame goes back to
        // collect.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
