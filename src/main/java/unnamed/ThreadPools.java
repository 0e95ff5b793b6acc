/*
 * Static helpers that build scheduled executors and named thread factories, alongside the platform
 * default factory and a ten-entry priority table.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public abstract class ThreadPools {
    public static final int[] THREAD_PRIORITIES = {19, 16, 13, 10, 0, -2, -4, -5, -6, -8};
    public static final ThreadFactory DEFAULT_FACTORY;

    static {
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        DEFAULT_FACTORY = defaultThreadFactory;
    }

    public static ScheduledExecutorService newScheduledPool(PoolFactory poolFactory, int i) {
        // A non-positive thread count goes to the illegal-argument call with a message such as
        // "Threads (0) must be > 0" instead of creating a pool.
        if (i > 0) {
            ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(i, poolFactory);
            return newScheduledThreadPool;
        }
        CoroutineErrors.illegalArgument(StringBuilderExt.join("Threads (", i, ") must be > 0"));
        return null;
    }

    public static NamedFactory newNamedFactory(ThreadFactory threadFactory, String str) {
        // Each named factory gets its own counter starting at 0.
        return new NamedFactory(threadFactory, str, AtomicCounters.create(0));
    }
}
