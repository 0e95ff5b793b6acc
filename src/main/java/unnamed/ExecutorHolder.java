/*
 * Executor that routes each task by kind: kind 0 hands it to an ExecutorService, kind 1 wraps it
 * in RunnableWrapper mode 0 first, and any other kind posts it to a Handler2. The shared instance
 * from getInstance is kind 0 over a fixed pool of two threads built by WorkerThreadFactory mode 2.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder implements Executor {
    public static volatile ExecutorHolder instance;
    public final byte kind;
    public final Object delegate;

    public ExecutorHolder() {
        this.kind = (byte) 0;
        this.delegate = Executors.newFixedThreadPool(2, new WorkerThreadFactory((byte) 2));
    }

    /**
     * delegate must match kind: an ExecutorService for 0 or 1, a Handler2 otherwise. A mismatch
     * throws ClassCastException on the first execute.
     */
    public ExecutorHolder(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    public static Executor getInstance() {
        // Double-checked locking: the volatile read skips the lock once set, and the re-read
        // inside the lock keeps two racing threads from each creating a pool.
        ExecutorHolder current = instance;
        if (current == null) {
            synchronized (ExecutorHolder.class) {
                current = instance;
                if (current == null) {
                    current = new ExecutorHolder();
                    instance = current;
                }
            }
        }
        return current;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.delegate).execute(command);
                return;
            case 1:
                ((ExecutorService) this.delegate).execute(new RunnableWrapper(command, (byte) 0));
                return;
            default:
                ((Handler2) this.delegate).post(command);
                return;
        }
    }
}
