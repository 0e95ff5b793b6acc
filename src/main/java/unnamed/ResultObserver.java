/*
 * Receives the outcome of one request for its owner: failures are handed to the owner's executor
 * as a task, and responses are turned into a callback result.
 */
package unnamed;

public final class ResultObserver implements FailureListener, ObjectConsumer {
    public final RequestOwner owner;
    public final RequestData request;
    public final ResultCallback callback;

    public ResultObserver(RequestOwner owner, RequestData request, ResultCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override // unnamed.FailureListener
    public final void onFailure(Throwable th) {
        RequestOwner requestOwner = this.owner;
        requestOwner.executor.submit(new OwnerTask(requestOwner, this.request, this.callback, th, (byte) 3));
    }

    @Override // unnamed.ObjectConsumer
    public final void accept(Object obj) {
        ResponseWrapper response = (ResponseWrapper) obj;
        // The request is removed from the owner before the callback runs.
        this.owner.remove(this.request);
        // A nonzero status code reports an error built from the code, message and details with no
        // payload; code 0 reports the payload with no error.
        if (response.getStatus().getCode() != 0) {
            this.callback.onResult(new ResultError(response.getStatus().getCode(), response.getStatus().getMessage(), response.getStatus().getDetails()), null);
        } else {
            this.callback.onResult(null, response.getPayload());
        }
    }
}
