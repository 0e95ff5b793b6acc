/*
 * Holds three interaction flags and, when drawn, tints the whole drawing area over its content
 * according to them, with pressed taking priority over focused or dragged.
 */
package unnamed;

public final class PressRippleOverlay extends dg4 implements o32 {
   public final yc3 scope;
   public boolean pressed;
   public boolean focused;
   public boolean dragged;

   public PressRippleOverlay(yc3 scope) {
      super();
      this.scope = scope;
   }

   @Override
   public final void G0() {
      ob9.e(C0(), null, null, new t7(this, null, (byte)12), 3);
   }

   // Draws the content, then a dark overlay while pressed (stronger) or focused/dragged (lighter).
   @Override
   public final void i0(el3 drawScope) {
      drawScope.a();
      p32 canvasScope = drawScope.e;
      if (this.pressed) {
         // Alpha 0.3 is applied to q21.b over the full size from canvasScope.d(); the focused or
         // dragged case uses 0.1.
         p32.Y(drawScope, q21.b(0.3F, q21.b), 0L, canvasScope.d(), 0.0F, 122);
      } else if (this.focused || this.dragged) {
         p32.Y(drawScope, q21.b(0.1F, q21.b), 0L, canvasScope.d(), 0.0F, 122);
      }

   }
}
