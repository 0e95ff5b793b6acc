/*
 * ExecutorService backed by a ThreadPoolExecutor with one core and maximum thread per available
 * processor and an unbounded queue. execute runs a task inline when the calling thread holds a
 * pending-task deque that is empty or has one task. Re-entrant calls made while a task runs are
 * queued and run one after another, not nested. In every other case tasks go to the pool wrapped
 * in an ExecuteTask. The remaining methods pass straight through to the pool, and close shuts it
 * down and blocks until it terminates.
 */
package unnamed;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TrampolineExecutorService implements ExecutorService, AutoCloseable {
    /**
     * Deque of tasks waiting to run inline on this thread. It is null on threads that never set
     * one.
     */
    public static final ThreadLocal pendingTasks = new ThreadLocal();
    public final ThreadPoolExecutor executor;

    public TrampolineExecutorService() {
        ThreadFactory defaultFactory = Executors.defaultThreadFactory();
        int processorCount = Runtime.getRuntime().availableProcessors();
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        ThreadFactory namedFactory = new NamedThreadFactory(defaultFactory);
        TimeUnit keepAliveUnit = TimeUnit.SECONDS;
        executor = new ThreadPoolExecutor(
                processorCount, processorCount, 60, keepAliveUnit, workQueue, namedFactory);
        // Core threads also stop after 60 idle seconds, so an idle pool keeps no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, unit);
    }

    public void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            ThreadPoolExecutor executor = this.executor;
            boolean isTerminated = executor.isTerminated();
            if (!isTerminated) {
                shutdown();
                boolean interrupted = false;
                // The wait runs in one-day slices until termination. The first interrupt calls
                // shutdownNow and later ones are only absorbed. The interrupt flag is set again
                // afterwards so the caller still sees it.
                while (!isTerminated) {
                    try {
                        isTerminated = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public void execute(Runnable runnable) {
        Deque deque = (Deque) pendingTasks.get();
        // With no deque, or with more than one task already held, the task goes to the pool
        // instead.
        if (deque == null || deque.size() > 1) {
            executor.execute(new ExecuteTask(runnable, (byte) 4));
            return;
        }
        deque.add(runnable);
        // If the size is 1 after adding, this call was first and becomes the drain loop. If it is
        // 2, an outer call on this thread is draining and picks the task up after its current task
        // ends.
        if (deque.size() <= 1) {
            Throwable failure = null;
            do {
                try {
                    // A failure does not stop the drain. The first RuntimeException or Error is
                    // kept, later ones are added to it as suppressed, and it is thrown once the
                    // deque is empty.
                    runnable.run();
                } catch (RuntimeException | Error e) {
                    if (failure == null) {
                        failure = e;
                    } else {
                        failure.addSuppressed(e);
                    }
                }
                // The running task stays at the head until it returns, so a nested execute during
                // run sees it counted in the size.
                deque.removeFirst();
                runnable = (Runnable) deque.peekFirst();
            } while (runnable != null);
            if (failure instanceof Error) {
                throw (Error) failure;
            }
            if (failure != null) {
                throw (RuntimeException) failure;
            }
        }
    }

    public List invokeAll(Collection collection) throws InterruptedException {
        return executor.invokeAll(collection);
    }

    public List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return executor.invokeAll(collection, j, timeUnit);
    }

    public Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return executor.invokeAny(collection);
    }

    public Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(collection, j, timeUnit);
    }

    public boolean isShutdown() {
        return executor.isShutdown();
    }

    public boolean isTerminated() {
        return executor.isTerminated();
    }

    public void shutdown() {
        executor.shutdown();
    }

    public List shutdownNow() {
        return executor.shutdownNow();
    }

    public Future submit(Runnable runnable) {
        return executor.submit(runnable);
    }

    public Future submit(Callable callable) {
        return executor.submit(callable);
    }

    public Future submit(Runnable task, Object result) {
        return executor.submit(task, result);
    }

    public String toString() {
        return executor.toString();
    }
}
