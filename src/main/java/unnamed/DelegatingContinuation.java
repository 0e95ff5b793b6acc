/*
 * Continuation for AuthRepositoryImpl.warmUp. On resumption it stores the result, sets the sign
 * bit of label, and calls warmUp again with itself.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase {
    public final AuthRepositoryImpl repository;
    public int label;
    public Object result;

    public DelegatingContinuation(AuthRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.warmUp(this);
    }
}
