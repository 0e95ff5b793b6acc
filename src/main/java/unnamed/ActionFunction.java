/*
 * Implements a small Transform whose behaviour depends on the kind byte: a scaled, rotated paint
 * pass (0), clamping an animation value (1), writing a slot position (2), or advancing a fling
 * decay by one frame (3 and any other value). The two Objects and the float are read differently
 * in each branch, so their meaning comes only from the kind.
 */
package unnamed;

public final class ActionFunction implements Transform {
   public final byte kind;
   public final float amount;
   public final Object first;
   public final Object second;

   /**
    * General constructor; it is the only way to build kinds 0 and 1, and the caller must pass
    * objects whose types match the casts in that branch of invoke.
    */
   public ActionFunction(float amount, Object first, Object second, byte kind) {
      this.kind = kind;
      this.amount = amount;
      this.first = first;
      this.second = second;
   }

   public ActionFunction(Slot slot, ViewState viewState, float amount) {
      this.kind = 2;
      this.first = slot;
      this.second = viewState;
      this.amount = amount;
   }

   public ActionFunction(FlingState flingState, float amount, Transform onDelta) {
      this.kind = 3;
      this.first = flingState;
      this.amount = amount;
      this.second = onDelta;
   }

   /**
    * The argument is a RenderScope, AnimationCallback, SlotWriter or boxed Long, depending on
    * kind; a mismatch throws ClassCastException.
    */
   @Override
   public final Object invoke(Object argument) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            Painter painter = (Painter) this.first;
            ImageBitmap image = (ImageBitmap) this.second;
            RenderScope scope = (RenderScope) argument;
            scope.begin();
            CanvasDrawScope drawScope = scope.host.drawScope;
            long size = drawScope.getSize();
            drawScope.getSession().begin();

            try {
               Layer layer = (Layer) drawScope.layer;
               // Scale uses amount on the first axis and 0 on the second; the rotation is fixed at
               // 45 degrees.
               layer.setScale(this.amount, 0.0F);
               layer.setRotation(45.0F, 0L);
               Renderer.draw(scope, painter, image);
            } finally {
               // Sits in finally so the restore with the saved size still runs when drawing
               // throws.
               RuntimeHelper.restore(drawScope, size);
            }
            return unit;
         }
         case 1: {
            Motion motion = (Motion) this.first;
            FloatTransform adapter = (DualTypeAdapter) this.second;
            AnimationCallback callback = (AnimationCallback) argument;
            float target;
            // Target is the state value clamped toward zero by amount: amount 10 with state 4
            // gives 4, with state 15 gives 10; a zero amount always gives 0.
            if (this.amount > 0.0F) {
               target = Math.min(this.amount, ((Number) callback.state.getValue()).floatValue());
            } else if (this.amount < 0.0F) {
               target = Math.max(this.amount, ((Number) callback.state.getValue()).floatValue());
            } else {
               target = 0.0F;
            }

            float delta = target - motion.position;
            // The callback is notified when the adapter changes delta or when clamping moved the
            // target away from the state value, as in the 15 to 10 case.
            if (delta != adapter.transform(delta)
               || target != ((Number) callback.state.getValue()).floatValue()) {
               callback.notifyChange();
            }

            motion.position += delta;
            return unit;
         }
         case 2: {
            Slot slot = (Slot) this.first;
            ViewState viewState = (ViewState) this.second;
            SlotWriter writer = (SlotWriter) argument;
            AnimationRunner alignment = viewState.alignment;
            // A present alignment runner overrides amount; its current value is truncated to int.
            SlotWriter.write(writer, slot, alignment != null ? (int) ((Number) alignment.currentValue()).floatValue() : (int) this.amount, 0);
            return unit;
         }
         default: {
            FlingState state = (FlingState) this.first;
            Transform onDelta = (Transform) this.second;
            long frameTime = (Long) argument;
            long startTime = state.startTime;
            // Long.MIN_VALUE means no frame has been seen yet, so the first frame measures zero
            // elapsed time.
            if (startTime == Long.MIN_VALUE) {
               state.startTime = frameTime;
               startTime = frameTime;
            }

            float position = state.position;
            SizeConstraint1D current = new SizeConstraint1D(position);
            SizeConstraint1D spec = FlingState.SPEC;
            long playTime;
            // A zero amount cannot be a divisor, so play time becomes the full decay duration and
            // the fling jumps to its end in one frame.
            if (this.amount == 0.0F) {
               playTime = state.decay.durationFor(new SizeConstraint1D(position), spec, state.velocity);
            } else {
               playTime = Timing.toNanos((frameTime - startTime) / this.amount);
            }

            float newPosition = ((SizeConstraint1D) state.decay.valueAt(playTime, current, spec, state.velocity)).value;
            state.velocity = (SizeConstraint1D) state.decay.velocityAt(playTime, current, spec, state.velocity);
            // Each frame restarts the decay from the new position and velocity, so elapsed time is
            // always measured from the previous frame.
            state.startTime = frameTime;
            // Delta is old minus new: moving from 100 to 90 passes 10 to onDelta.
            float delta = state.position - newPosition;
            state.position = newPosition;
            onDelta.invoke(delta);
            return unit;
         }
      }
   }
}
