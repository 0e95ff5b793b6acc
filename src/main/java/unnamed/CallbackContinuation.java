/*
 * Holds the saved state of a suspended call on CallbackOwner: invokeSuspend stores the value it is
 * resumed with, sets the sign bit of labelBits and re-enters owner.execute with this object.
 */
package unnamed;

public final class CallbackContinuation extends ContinuationBase {
    public Object result;
    public int labelBits;
    public MutationLock continuation;
    public final CallbackOwner owner;

    public CallbackContinuation(CallbackOwner owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
