/*
 * Executor whose mode byte decides whether a task runs on the caller's thread or on a new thread.
 * Fixed constants cover modes 1, 4, 5 and 6. getInstance lazily creates one shared mode-0
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ModalExecutor implements Executor {
    public static final ModalExecutor DIRECT = new ModalExecutor((byte) 1);
    public static final ModalExecutor DIRECT_FOUR = new ModalExecutor((byte) 4);
    public static final ModalExecutor DIRECT_FIVE = new ModalExecutor((byte) 5);
    public static final ModalExecutor DIRECT_SIX = new ModalExecutor((byte) 6);
    /**
     * Volatile so that the reference written inside the synchronized block is seen fully built by
     * threads that read it without locking.
     */
    public static volatile ModalExecutor instance;

    public final byte mode;

    public ModalExecutor(byte mode) {
        this.mode = mode;
    }

    /**
     * Double-checked: the first unsynchronized read avoids locking once the instance exists, and
     * the second read under the lock stops two threads from each creating one.
     */
    public static ModalExecutor getInstance() {
        ModalExecutor local = instance;
        if (local != null) return local;
        synchronized (ModalExecutor.class) {
            local = instance;
            if (local == null) {
                local = new ModalExecutor((byte) 0);
                instance = local;
            }
        }
        return local;
    }

    // Modes 2 and 3 run the task on a new thread; all others run it on the calling thread.
    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
            case 1:
                // On the direct paths, any exception from the task propagates straight to the
                // caller of execute.
                command.run();
                return;
            case 2:
                // Each call starts a separate new thread; nothing is pooled or reused.
                new Thread(command).start();
                return;
            case 3:
                new Thread(command).start();
                return;
            case 4:
            case 5:
            case 6:
            default:
                command.run();
                return;
        }
    }
}
