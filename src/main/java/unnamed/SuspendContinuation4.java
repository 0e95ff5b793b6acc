/*
 * Continuation frame for owner.resumeWith. It stores the resumed value, sets the sign bit of
 * labelBits and re-enters owner.resumeWith with a null first argument and this frame.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public final SuspendOwner owner;
    public SuspendContext context;
    public int labelBits;
    public Object result;

    public SuspendContinuation4(SuspendOwner owner, ContinuationBase delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark that execution is resuming.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resumeWith(null, this);
    }
}
