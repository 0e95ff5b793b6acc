/*
 * A SeekBar that also forwards state changes, jump-to-state calls and drawing to the drawable held
 * by its pp helper. Each time, the platform SeekBar handles the call first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public final class TintableSeekBar extends SeekBar {
   public final pp helper;

   public TintableSeekBar(Context context, AttributeSet attrs) {
      super(context, attrs, 2130968833);
      hv6.a(this, this.getContext());
      this.helper = new pp(this);
      // The helper reads attrs with the same default style attribute that is passed to the SeekBar
      // constructor.
      this.helper.r(attrs, 2130968833);
   }

   @Override
   public final void drawableStateChanged() {
      super.drawableStateChanged();
      pp seekBarHelper = this.helper;
      View view = seekBarHelper.m0;
      Drawable drawable = seekBarHelper.n0;
      // The view is invalidated only when helper.n0 exists, is stateful and setState reports that
      // its state changed.
      if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
         view.invalidateDrawable(drawable);
      }

   }

   @Override
   public final void jumpDrawablesToCurrentState() {
      super.jumpDrawablesToCurrentState();
      Drawable drawable = this.helper.n0;
      if (drawable != null) {
         drawable.jumpToCurrentState();
      }

   }

   @Override
   public final synchronized void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // helper.G runs after the platform drawing, on the same canvas.
      this.helper.G(canvas);
   }
}
