/*
 * Continuation frame for ResumeInvoker.resume. w stores the resumed result, sets the sign bit of
 * label, and calls resume again with this same frame.
 */
package unnamed;

public final class ContinuationRelay extends rc1 {
   public Object relaySuspendResult;
   public int label;
   public Object L$0;
   public final ResumeInvoker this$0;

   public ContinuationRelay(ResumeInvoker owner, rc1 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public Object w(Object result) {
      this.relaySuspendResult = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.resume(this);
   }
}
