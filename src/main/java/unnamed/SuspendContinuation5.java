/*
 * Continuation that re-enters LogbookRepository2.runSync with itself after a resume, keeping the
 * resumed value in result.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {
    public int flags;
    public Object result;
    public final LogbookRepository2 owner;

    public SuspendContinuation5(LogbookRepository2 logbookRepository, Continuation continuation) {
        super(continuation);
        this.owner = logbookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit (Integer.MIN_VALUE) marks the flags before re-entry; for example,
        // flags 1 becomes 0x80000001.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.runSync(this);
    }
}
