/*
 * Immutable snapshot of a back gesture's touch position, progress, swipe edge and frame time. The
 * constructor copies each value from a BackEventSource, so later changes to that source do not
 * reach it.
 */
package unnamed;

public final class BackEventSnapshot {
   public final float touchX;
   public final float touchY;
   public final float progress;
   public final int swipeEdge;
   public final long frameTimeMillis;

   public BackEventSnapshot(BackEventSource source) {
      super();
      this.touchX = source.touchX;
      this.touchY = source.touchY;
      this.progress = source.progress;
      this.swipeEdge = source.swipeEdge;
      this.frameTimeMillis = source.frameTimeMillis;
   }

   @Override
   public String toString() {
      // The text is labelled BackEventCompat rather than with the class name, for example
      // "BackEventCompat(touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0, frameTimeMillis=16)".
      StringBuilder text = new StringBuilder("BackEventCompat(touchX=");
      text.append(this.touchX);
      text.append(", touchY=");
      text.append(this.touchY);
      text.append(", progress=");
      text.append(this.progress);
      text.append(", swipeEdge=");
      text.append(this.swipeEdge);
      text.append(", frameTimeMillis=");
      text.append(this.frameTimeMillis);
      text.append(')');
      return text.toString();
   }
}
