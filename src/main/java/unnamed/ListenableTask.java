/*
 * Registers and removes completion listeners on an executor and exposes the result task.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ListenableTask {

    void addListener(Executor executor, TaskListener onCompleteListener);

    ListenableFuture2 getResultTask();

    void removeListener(TaskListener onCompleteListener);
}
