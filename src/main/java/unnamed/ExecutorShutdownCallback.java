/*
 * Wraps a ResultCallback so the given pool is shut down after the wrapped callback handles a
 * success or a failure, even when that handler throws.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends ResultCallback {
    public final ResultCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(ResultCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailure(Throwable thrown) {
        ThreadPoolExecutor pool = this.executor;
        try {
            this.delegate.onFailure(thrown);
        } finally {
            // shutdown lets queued tasks finish but refuses new ones; an exception from the
            // delegate still propagates after it.
            pool.shutdown();
        }
    }

    @Override
    public final void onSuccess(QueryParams result) {
        ThreadPoolExecutor pool = this.executor;
        try {
            this.delegate.onSuccess(result);
        } finally {
            pool.shutdown();
        }
    }
}
