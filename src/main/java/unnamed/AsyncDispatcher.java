/*
 * Groups an executor, an event router, a backend holder and two event databases as public final
 * fields. The constructor sets each field once. The class has no behavior of its own, so callers
 * read the fields directly.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class AsyncDispatcher {
    public static final Logger LOGGER = Logger.getLogger(TransportFactory.class.getName());
    public final Executor executor;
    public final EventRouter eventRouter;
    public final ActivityComponentHolder backend;
    public final EventDatabase retryPolicy;
    public final EventDatabase timeoutPolicy;

    public AsyncDispatcher(
            final Executor executor,
            final EventRouter eventRouter,
            final ActivityComponentHolder backend,
            final EventDatabase retryPolicy,
            final EventDatabase timeoutPolicy) {
        this.executor = executor;
        this.eventRouter = eventRouter;
        this.backend = backend;
        this.retryPolicy = retryPolicy;
        this.timeoutPolicy = timeoutPolicy;
    }
}
