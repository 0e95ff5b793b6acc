/*
 * A singleton dispatcher that sends every task to the shared scheduler's pool. Its plain and
 * yielding dispatch differ only in the last flag passed to enqueue.
 */
package unnamed;

public final class IoDispatcher extends JobHolder {
   public static final IoDispatcher INSTANCE = new IoDispatcher();

   @Override
   public void dispatch(CombinedContext context, Runnable runnable) {
      Scheduler.INSTANCE.pool.enqueue(runnable, true, false);
   }

   @Override
   public void dispatchYield(CombinedContext context, Runnable runnable) {
      // This is the same enqueue as dispatch except for the final true flag.
      Scheduler.INSTANCE.pool.enqueue(runnable, true, true);
   }

   @Override
   public JobHolder limitedParallelism(int parallelism) {
      DataSourceObserverRegistration.requirePositive(parallelism);
      // The parallelism is checked to be positive first. A limit at or above Limits.MAX returns
      // this dispatcher unchanged, and a smaller one is delegated to the superclass.
      if (parallelism >= Limits.MAX) {
         return this;
      }
      return super.limitedParallelism(parallelism);
   }

   @Override
   public String toString() {
      return "Dispatchers.IO";
   }
}
