/*
 * Holds the state of a suspended call; w saves the result, sets resumeLabel's sign bit, and passes
 * itself with four nulls to vd9.e.
 */
package unnamed;

public final class SuspendContinuation extends rc1 {
    public int resumeLabel;
    public Object result;
    public wd1 context;
    public Object firstArg;
    public Object secondArg;

    public SuspendContinuation(pc1 continuation) {
        super(continuation);
    }

    @Override
    public final Object w(Object result) {
        this.result = result;
        this.resumeLabel |= Integer.MIN_VALUE; // marks that execution resumes with a result
        return vd9.e(null, null, null, null, this);
    }
}
