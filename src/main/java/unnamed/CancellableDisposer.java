/*
 * Handles completion for one of several jobs awaited together. They share an AwaitState whose
 * pending count each success decrements, and the handler whose decrement reaches zero resumes the
 * ResultDeferred with every result. A failure resumes it with the cause instead.
 */
package unnamed;

import java.util.ArrayList;

public final class CancellableDisposer extends JobBackedTask {

    /**
     * Field offset used for volatile reads of the disposer slot, computed once at class load;
     * sneakyThrow rethrows any reflection failure unchecked.
     */
    public static final long DISPOSER_OFFSET;
    // Read through Unsafe by its field offset
    private volatile Object _disposer$volatile;
    public CallHandle handle;
    public final AwaitState counter;
    public final ResultDeferred job;

    static {
        try {
            DISPOSER_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(CancellableDisposer.class.getDeclaredField("_disposer$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public CancellableDisposer(AwaitState counter, ResultDeferred job) {
        super();
        this.counter = counter;
        this.job = job;
    }

    @Override
    public final void onCompletion(Throwable cause) {
        ResultDeferred deferred = this.job;
        // tryResume returns null once the deferred has been resumed, so only the first failing job
        // completes it and runs the disposer.
        if (cause != null) {
            ResumeToken token = deferred.tryResume(new FailedState(cause, false), null);
            if (token != null) {
                deferred.completeResume(token);
                DisposeHandler disposer = (DisposeHandler) UnsafeHolder.UNSAFE.getObjectVolatile(this, DISPOSER_OFFSET);
                if (disposer != null) {
                    disposer.dispose();
                }
            }
        } else if (AwaitState.PENDING.decrementAndGet(this.counter) == 0) {
            // Results are gathered in the order of the deferreds array, not in completion order.
            CaptureFuture[] deferreds = this.counter.deferreds;
            ArrayList results = new ArrayList(deferreds.length);
            for (int i = 0; i < deferreds.length; i++) {
                results.add(deferreds[i].getCompleted());
            }

            deferred.resumeWith(results);
        }

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
