/*
 * Continuation for RemoteConfigFetcher.execute: invokeSuspend stores the incoming result, sets the
 * high bit of stateFlags and passes itself back to execute, which can read both.
 */
package unnamed;

public final class ResumeContinuation5 extends ContinuationBase {
    public final RemoteConfigFetcher owner;
    public int stateFlags;
    public Object result;

    public ResumeContinuation5(RemoteConfigFetcher owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= 0x80000000;
        return this.owner.execute(this);
    }
}
