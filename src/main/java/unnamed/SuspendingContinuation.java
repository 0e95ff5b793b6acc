/*
 * Continuation for LogbookViewModel.fetchLogbook: invokeSuspend stores the delivered result, sets
 * the sign bit of label, and calls fetchLogbook again with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public Notification2 job;
    public Object result;
    public final LogbookViewModel owner;
    public int label;

    public SuspendingContinuation(LogbookViewModel owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.fetchLogbook(null, false, this);
    }
}
