/*
 * Keeps the resume point and result of a suspended SuspendingTask.run. On resume it stores the
 * result, sets the sign bit of label and calls run again with itself.
 */
package unnamed;

public final class SuspendedContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendingTask this$0;

    public SuspendedContinuation(SuspendingTask suspendingTask, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = suspendingTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
