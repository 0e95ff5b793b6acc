/*
 * Completes its own CompletionTask and, when built from a TaskSource, forwards completion of the
 * source's task to it through a listener run on ExecutorHolder.executor.
 */
package unnamed;

public final class TaskCompletionHelper {

    public final CompletionTask taskSource = new CompletionTask();

    public TaskCompletionHelper(TaskSource task) {
        TaskResultListener listener = new TaskResultListener(this);
        TaskForwarder forwarding = new TaskForwarder(task, listener);

        CompletionTask other = (CompletionTask) task.task;
        other.addListener(ExecutorHolder.executor, forwarding);
    }

    public final void setException(Exception exception) {
        this.taskSource.setException(exception);
    }

    public final void setResult(Object value) {
        this.taskSource.setResult(value);
    }

    /**
     * Returns false if the task is already complete. The complete flag and the exception are set
     * together under the lock, so only one caller can win, and listeners are flushed after the
     * lock is released. A null exception is rejected by checkNotNull.
     */
    public final boolean trySetException(Exception exception) {
        CompletionTask tcs = this.taskSource;
        tcs.getClass();
        Checks.checkNotNull(exception, "Exception must not be null");
        synchronized (tcs.lock) {
            if (tcs.complete) {
                return false;
            }
            tcs.complete = true;
            tcs.exception = exception;
        }
        tcs.listeners.flush(tcs);
        return true;
    }

    public final void trySetResult(Object value) {
        this.taskSource.trySetResult(value);
    }

    public TaskCompletionHelper() {
    }
}
