/*
 * Registers a select clause on a ListenableFuture: a finished future hands its value straight to
 * the SelectInstance, while a pending one is registered and scheduled to resume the instance
 * later.
 */
package unnamed;

public final class AwaitRegistrationFunction extends FunctionReferenceBase implements ComposeInvokable {
   public static final AwaitRegistrationFunction ON_AWAIT_REGISTRATION = new AwaitRegistrationFunction(3, ListenableFuture.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

   public AwaitRegistrationFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   /**
    * The third argument is not used.
    */
   @Override
   public final Object invoke(Object futureArg, Object instanceArg, Object ignored) {
      ListenableFuture future = (ListenableFuture) futureArg;
      SelectInstance instance = (SelectInstance) instanceArg;
      int flags = ListenableFuture.FLAGS;

      while (true) {
         Object state = future.peek();
         if (!(state instanceof PendingState)) {
            // Non-terminal completed values are wrapped before being stored as the result;
            // terminal ones are stored as they are.
            if (!(state instanceof Terminal)) {
               state = ResultWrapper.wrap(state);
            }

            instance.result = state;
            break;
         }

         // Retry until the pending state could be registered.
         if (future.register(state) >= 0) {
            instance.handle = Scheduler.schedule(future, true, new Registration(future, instance));
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
