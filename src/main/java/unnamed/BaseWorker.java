/*
 * Base for background work that starts its task on the executor held in workerParams.d. Both start
 * methods wrap a lambda bound to this worker in an ExecutorTask and turn it into a future through
 * CoroutineSync.asFuture, and only the lambda differs between them.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseWorker {
   public final Context context;
   public final WorkerParameters workerParams;
   /**
    * AtomicInteger gives atomic reads and updates across threads, which the plain stopped flag
    * does not.
    */
   public final AtomicInteger stopReason = new AtomicInteger(-256);
   public boolean stopped;

   public BaseWorker(Context context, WorkerParameters workerParams) {
      this.context = context;
      this.workerParams = workerParams;
   }

   public ListenableFuture startForegroundWork() {
      Executor executor = this.workerParams.d;
      StartForegroundLambda task = new StartForegroundLambda(this, (byte)0);
      return CoroutineSync.asFuture(new ExecutorTask(executor, task, (byte)23));
   }

   public ListenableFuture startWork() {
      Executor executor = this.workerParams.d;
      StartWorkLambda task = new StartWorkLambda(this, (byte)16);
      return CoroutineSync.asFuture(new ExecutorTask(executor, task, (byte)23));
   }
}
