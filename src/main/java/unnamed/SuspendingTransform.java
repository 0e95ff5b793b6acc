/*
 * Continuation for LineOffsetCache.accumulateAsync: w saves the resumed result, sets the sign bit
 * of label and calls accumulateAsync again with 0.0F and this object.
 */
package unnamed;

public final class SuspendingTransform extends rc1 {
   public int label;
   public Object result;
   public final LineOffsetCache owner;

   public SuspendingTransform(LineOffsetCache owner, rc1 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object w(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.accumulateAsync(0.0F, this);
   }
}
