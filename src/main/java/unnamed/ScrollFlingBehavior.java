/*
 * Adjusts the horizontal part of a fling against the layout's own velocity and cancels certain
 * post-fling passes. onPreFling reads the packed velocity (x in the high 32 bits, y in the low),
 * clamps x into a window derived from the layout, bends it through the layout's curve and returns
 * it with y unchanged. onPostFling throws CancellationException for interaction 2 when x is
 * nonzero.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScrollFlingBehavior implements FlingBehavior {
   public final LayoutState layoutState;
   public final LayoutDirection layoutDirection;

   public ScrollFlingBehavior(LayoutState layoutState, LayoutDirection layoutDirection) {
      this.layoutState = layoutState;
      this.layoutDirection = layoutDirection;
   }

   @Override
   public final long onPreFling(int interaction, long velocity) {
      if (interaction == 1) {
         ScrollableLayout layout = this.layoutState;
         if (Math.abs(layout.getVelocity()) > 1e-06) {
            int xBits = (int) (velocity >> 32);
            if (Math.abs(Float.intBitsToFloat(xBits)) > 0.0F) {
               ContentLayout content = layout.getContentLayout();
               // Window example: velocity 2, spacing 10, startIndex 0 and length 5 give lower 20
               // and upper 15, swapped to [15, 20]; velocity -2 gives [-20, -15].
               float lower = layout.getVelocity() * layout.getSpacing();
               float upper = (content.startIndex + content.length) * -Math.signum(layout.getVelocity()) + lower;
               // Keep the bounds ordered for the clamp below.
               if (layout.getVelocity() > 0.0F) {
                  float previous = lower;
                  lower = upper;
                  upper = previous;
               }
               float clamped = Utils.coerceIn(Float.intBitsToFloat(xBits), lower, upper);
               boolean rtl = this.layoutDirection == LayoutDirection.Rtl;
               ScrollCurve curve = layout.curve;
               // RTL applies the curve directly, while LTR mirrors it by negating both its input
               // and its output.
               float consumedX = rtl ? curve.apply(clamped) : -curve.apply(-clamped);
               float y = Float.intBitsToFloat((int) (velocity & 0xffffffffL));
               return (long) Float.floatToRawIntBits(consumedX) << 32
                     | Float.floatToRawIntBits(y) & 0xffffffffL;
            }
         }
      }
      // 0 means nothing is consumed, which also holds when the layout is at rest (|velocity| ≤
      // 1e-6) or x is zero.
      return 0L;
   }

   @Override
   public final long onPostFling(int interaction, long consumedVelocity, long vx) {
      if (interaction == 2 && Float.intBitsToFloat((int) (vx >> 32)) != 0.0F) {
         throw new CancellationException("Scroll cancelled");
      }
      return 0L;
   }

   @Override
   public final Object createState(long velocityLeft, long vx, Continuation continuation) {
      long value = VelocityValue.copy(vx, 0.0F, 0.0F, 1);
      return new VelocityValue(value);
   }
}
