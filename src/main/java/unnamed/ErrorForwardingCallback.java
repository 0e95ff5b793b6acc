/*
 * Completes the held deferred with a failure that wraps any reported error; once clear has dropped
 * both references, later errors are ignored.
 */
package unnamed;

public final class ErrorForwardingCallback extends CallbackBase {
    public ResultDeferred continuation;
    public Transform target;

    @Override
    public final void clear() {
        this.target = null;
        this.continuation = null;
    }

    @Override
    public final void onError(Throwable th) {
        ResultDeferred continuation = this.continuation;
        if (continuation != null) {
            continuation.complete(ResultChecker.failure(th));
        }
    }
}
