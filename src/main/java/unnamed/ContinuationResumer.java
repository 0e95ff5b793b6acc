/*
 * Continuation frame for LogbookRepository2.fetchTimestamp. w saves the result, sets label's high
 * bit, and re-enters fetchTimestamp with this frame.
 */
package unnamed;

public final class ContinuationResumer extends rc1 {
   public int label;
   public Object resumer;
   public final LogbookRepository2 this$0;

   public ContinuationResumer(LogbookRepository2 owner, rc1 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public Object w(Object result) {
      this.resumer = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchTimestamp(this);
   }
}
