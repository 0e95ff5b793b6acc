/*
 * Continuation for SessionWaiter.collect: w stores the resumed result and calls collect again with
 * this object.
 */
package unnamed;

public final class ContinuationWrapper2 extends rc1 {
   public MutationLock collector;
   public Object result;
   public SessionWaiter flow;
   public int label;
   public final SessionWaiter upstream;

   public ContinuationWrapper2(SessionWaiter upstream, rc1 completion) {
      super(completion);
      this.upstream = upstream;
   }

   @Override
   public final Object w(Object result) {
      this.result = result;
      // Setting the sign bit of label lets the re-entered collect see that this continuation is
      // being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.upstream.collect(this);
   }
}
