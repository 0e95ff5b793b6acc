/*
 * Handles the outcome of one capture request for a camera state machine: a result removes the
 * request from the pending set and may move the machine from state 3 to 4, while a failure is
 * handed to the machine's executor as a CameraTask.
 */
package unnamed;

public final class CameraStateCallback implements ValueConsumer, FailureCallback {
    public final CameraStateMachine callbackTarget;
    public final CaptureRequest request;
    public final CaptureSession session;

    public CameraStateCallback(CameraStateMachine callbackTarget, CaptureRequest request, CaptureSession session) {
        this.callbackTarget = callbackTarget;
        this.request = request;
        this.session = session;
    }

    @Override
    public final void accept(Object o) {
        CameraStateMachine target = this.callbackTarget;
        CaptureRequest request = this.request;
        CaptureSession session = this.session;
        CaptureResult result = (CaptureResult) o;
        // Boxing the id means that, if pendingRequests is a List, remove drops the id as an
        // element rather than treating it as an index.
        target.pendingRequests.remove(Integer.valueOf(request.getId()));
        if (result.getInfo().getCode() != 0 && target.activeSession == session && target.state == 3) {
            target.setState(4, Boolean.TRUE);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        CameraStateMachine target = this.callbackTarget;
        target.executor.submit(new CameraTask(target, request, session, th, (byte) 2));
    }
}
