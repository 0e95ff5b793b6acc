/*
 * Continuation frame for hl8.h, holding its saved locals in the L$, Z$ and F$ fields. w records
 * the result, sets label's sign bit, and calls hl8.h with null arguments plus this frame.
 */
package unnamed;

public final class SuspendStateContinuation extends rc1 {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public Object L$5;
   public Object L$6;
   public Object L$7;
   public Object L$8;
   public bo5 L$9;
   public t03 L$10;
   public bb5 L$11;
   public boolean Z$0;
   public float F$0;
   public Object stateResult;
   public int label;

   public SuspendStateContinuation(pc1 completion) {
      super(completion);
   }

   @Override
   public Object w(Object result) {
      this.stateResult = result;
      this.label |= Integer.MIN_VALUE;
      return hl8.h(null, null, null, null, null, null, null, this);
   }
}
