/*
 * Tracks a loading state made of started and finished flags; isLoading is true while either flag
 * is true. reset clears the finished flag and, only when enabled, cancels the stored job if there
 * is one. load wraps a LoadingAction in a DelayedRetryTask and runs it as a suspend workflow in
 * the given scope.
 */
package unnamed;

public final class LoadingController {
   public final boolean enabled;
   public final ActionQueue scope;
   public final LoadingState loading;
   public ResultDeferred job;

   public LoadingController(boolean enabled, ActionQueue scope) {
      this.enabled = enabled;
      this.scope = scope;
      this.loading = new LoadingState(Boolean.FALSE);
   }

   public final void reset() {
      Boolean finished = Boolean.FALSE;
      this.loading.finished.setValue(finished);
      // When not enabled, reset only clears the flag and leaves any job running.
      if (this.enabled) {
         ResultDeferred job = this.job;
         if (job != null) {
            job.cancel(null);
         }
      }
   }

   public final boolean isLoading() {
      LoadingState loading = this.loading;
      return (Boolean) loading.started.getValue() || (Boolean) loading.finished.getValue();
   }

   public final Object load(CaptureRequestSource source, SuspendHandle continuation) {
      LoadingAction action = new LoadingAction(this, null, (byte)7);
      DelayedRetryTask task = new DelayedRetryTask(this, action, source, null);
      ActionQueue scope = this.scope;
      Object result = ScopeRunner.run(new SuspendWorkflow(source, scope, task, null, (byte)2), continuation);
      // The suspended marker must be returned unchanged so the caller's coroutine suspends here.
      // Any other result means load finished, and it returns Unit.
      if (result == CoroutineState.COROUTINE_SUSPENDED) {
         return result;
      }

      return UnitValue.INSTANCE;
   }
}
