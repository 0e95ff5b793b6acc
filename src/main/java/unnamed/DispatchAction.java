/*
 * Defers handing a message handler to a task runner until run is called. Both kind values call
 * handler.dispatch with the same task, so the kind does not change the behaviour.
 */
package unnamed;

public final class DispatchAction implements Task {
   public final byte kind;
   public final TaskRunner handler;
   public final MessageHandler task;

   public DispatchAction(TaskRunner handler, MessageHandler task, byte kind) {
      this.kind = kind;
      this.handler = handler;
      this.task = task;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      TaskRunner handler = this.handler;
      MessageHandler task = this.task;
      if (kind != 0) {
         handler.dispatch(task);
      } else {
         handler.dispatch(task);
      }
   }
}
