/*
 * Reacts to finished work by building a WorkFinishTask from the database, the scheduler list, the
 * processor and the finished work id, then handing it to the executor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkFinishedHandler implements WorkFinishedListener {
    public final Executor executor;
    public final WorkDatabase database;
    public final List schedulers;
    public final WorkProcessor processor;

    public WorkFinishedHandler(Executor executor, WorkDatabase database, List schedulers, WorkProcessor processor) {
        this.executor = executor;
        this.database = database;
        this.schedulers = schedulers;
        this.processor = processor;
    }

    @Override
    public final void onWorkFinished(WorkGenerationalId workSpecId, boolean needsReschedule) {
        final WorkFinishTask task = new WorkFinishTask(this.database, workSpecId, this.schedulers, this.processor, (byte) 6);
        // The task runs on the executor's thread rather than the caller's, so the processing is
        // decoupled from the thread reporting the finish.
        this.executor.execute(task);
    }
}
