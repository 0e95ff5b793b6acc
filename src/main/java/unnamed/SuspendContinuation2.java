/*
 * Continuation frame for SuspendWorker.resume: resuming stores the incoming value and re-enters
 * resume with this frame, so resume picks up from the saved label and the fields it keeps here.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {

    public Object result;
    public int label;
    public CoroutineJob pendingJob;
    public final SuspendWorker owner;

    public SuspendContinuation2(SuspendWorker owner, ContinuationBase parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label and keeps its lower bits, before the frame goes back to
        // resume.
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
