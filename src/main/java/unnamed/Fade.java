/*
 * Computes opacity for a time: 0 before startTime, then a fade-in ramp capped at 0.5. Once a
 * non-negative fadeOutStart is reached, it ramps from 1 - finalAlpha up to 1.
 */
package unnamed;

public final class Fade {
   public short fadeInDuration;
   public float finalAlpha;
   public int fadeOutDuration;
   public long fadeOutStart;
   public short delay;
   public float baseAlpha;
   public long startTime;
   public long endTime;

   public final float alphaAt(long time) {
      if (time < this.startTime) {
         return 0.0F;
      } else {
         long fadeOutAt = this.fadeOutStart;
         if (fadeOutAt >= 0L && time >= fadeOutAt) {
            float alpha = this.finalAlpha;
            // Example: finalAlpha 0.4 halfway through fadeOutDuration gives 0.5 × 0.4 + 0.6 = 0.8.
            return MathUtils.clamp((float)(time - fadeOutAt) / (float)this.fadeOutDuration, 0.0F, 1.0F) * alpha + (1.0F - alpha);
         } else {
            return MathUtils.clamp((float)(time - this.startTime) / (float)this.fadeInDuration, 0.0F, 1.0F) * 0.5F;
         }
      }
   }
}
