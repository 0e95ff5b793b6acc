/*
 * A continuation frame for Coroutine.run. On resume it stores the result, sets the top bit of
 * label and calls run again with 0 and this frame.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
   public Object result;
   public ValueRef owner;
   public int label;
   public final Coroutine coroutine;

   public SuspendContinuation3(Coroutine coroutine, ContinuationBase completion) {
      super(completion);
      this.coroutine = coroutine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.coroutine.run(0L, this);
   }
}
