/*
 * Continuation object for a suspending AuthRepositoryImpl.setPassword call, keeping the resumed
 * result and a label state between suspensions.
 */
package unnamed;

public final class SuspendResumeContinuation extends ContinuationBase {
    public int labelState;
    public final AuthRepositoryImpl owner;
    public Object result;

    public SuspendResumeContinuation(AuthRepositoryImpl authRepositoryImpl, ContinuationBase completion) {
        super(completion);
        this.owner = authRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) throws NetworkException, PayloadParseException {
        this.result = result;
        // Sets the top bit of labelState, then re-enters setPassword with null arguments and this
        // object.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.setPassword(null, null, null, this);
    }
}
