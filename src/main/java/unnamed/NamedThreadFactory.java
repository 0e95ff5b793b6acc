/*
 * Thread factory whose constructor chooses the mode. Two modes take threads from the platform's
 * default factory and give each thread a fixed name. The mode built from another factory keeps
 * that factory's threads and wraps each task in a RunnableWrapper.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    // 0: frontend API threads, 1: wrapped delegate threads, otherwise: client upload threads.
    public final byte mode;
    public final ThreadFactory delegate;

    public NamedThreadFactory(FrontendService frontendService) {
        this.mode = 0;
        this.delegate = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Thread newThread = this.delegate.newThread(runnable);
                newThread.setName("ScionFrontendApi");
                return newThread;
            case 1:
                // No name is set here, so the delegate's own naming stays.
                return this.delegate.newThread(new RunnableWrapper(runnable, (byte) 5));
            default:
                Thread newThread2 = this.delegate.newThread(runnable);
                newThread2.setName("ScionClientUpload");
                return newThread2;
        }
    }

    public NamedThreadFactory(ThreadFactory threadFactory) {
        this.mode = 1;
        this.delegate = threadFactory;
    }

    public NamedThreadFactory(UploadService uploadService) {
        // Mode 2 reaches the default branch of newThread.
        this.mode = 2;
        this.delegate = Executors.defaultThreadFactory();
    }
}
