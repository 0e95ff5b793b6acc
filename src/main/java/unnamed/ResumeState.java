/*
 * Coroutine continuation state for CameraDeviceFactory.create, holding its result and call flags
 * between suspensions.
 */
package unnamed;

public final class ResumeState extends ContinuationBase {
    public CaptureFuture state;
    public String tag;
    public Object result;
    public int flags;
    public final CameraDeviceFactory owner;

    public ResumeState(CameraDeviceFactory owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, sets the sign bit of flags and calls create again with null and
     * this continuation, so create runs as a resumption rather than a new call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.create(null, this);
    }
}
