/*
 * Bridges observer callbacks back into a suspended continuation. A value resumes the source
 * through its interceptor, so it is dispatched, while a failure resumes the source directly on the
 * calling thread. Both paths unwrap the result through TraceUtils first.
 */
package unnamed;

public class ObserverWrapper extends AbstractObserver implements ParentContinuation {
    public final Continuation source;

    public ObserverWrapper(Continuation source, CombinedContext combinedContext) {
        super(combinedContext, true);
        this.source = source;
    }

    @Override
    public final boolean isSynchronous() {
        return true;
    }

    @Override
    public final ParentContinuation getParent() {
        // The parent link is exposed only when the source continuation is itself a
        // ParentContinuation. Otherwise it is null.
        Continuation continuation = this.source;
        if (continuation instanceof ParentContinuation) {
            return (ParentContinuation)continuation;
        }
        return null;
    }

    @Override
    public void onValue(Object object) {
        ResumeHelper.resumeWithResult(CoroutineUtils.intercepted(this.source), TraceUtils.unwrapResult(object));
    }

    @Override
    public void onFailure(Object object) {
        Continuation continuation = this.source;
        continuation.resumeWith(TraceUtils.unwrapResult(object));
    }

    /**
     * Cancellation needs no extra work here.
     */
    public void onCancel() {
    }
}
