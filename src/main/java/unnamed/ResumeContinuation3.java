/*
 * A continuation frame for a SuspendOwner step: on resume it stores the result, sets the sign bit
 * of label and re-enters suspendStep with itself.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationBase {
    public final SuspendOwner owner;

    public Object result;

    public int label;

    public ResumeContinuation3(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.suspendStep(this);
    }
}
