/*
 * Emits one layout node that hosts a sheet: it builds a fill-and-layout modifier, creates or
 * reuses the node, sets its pointer policy, composition locals, composite key and modifier, then
 * renders a background followed by the sheet inside it. The sheet's visibility comes from whether
 * its current value is Hidden. Every constructor field is forwarded unchanged to the two render
 * calls.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class ComposableContent2 implements TwoArgContent {
   public final long kindValue;
   public final Callback pointerInput;
   public final SheetState state;
   public final ModifierProvider modifier;
   public final AnimationRunner alignment;
   public final CoroutineScope shape;
   public final Transform onClick;
   public final Modifier2 colors;
   public final float elevation;
   public final boolean enabled;
   public final InteractionSource border;
   public final long padding;
   public final long spacing;
   public final ComposableFunction backgroundColor;
   public final TwoArgContent content;
   public final ComposableFunction contentColor;

   public ComposableContent2(long kindValue, Callback pointerInput, SheetState state, ModifierProvider modifier, AnimationRunner alignment, CoroutineScope shape, Transform onClick, Modifier2 colors, float elevation, boolean enabled, InteractionSource border, long padding, long spacing, ComposableFunction backgroundColor, TwoArgContent content, ComposableFunction contentColor) {
      this.kindValue = kindValue;
      this.pointerInput = pointerInput;
      this.state = state;
      this.modifier = modifier;
      this.alignment = alignment;
      this.shape = shape;
      this.onClick = onClick;
      this.colors = colors;
      this.elevation = elevation;
      this.enabled = enabled;
      this.border = border;
      this.padding = padding;
      this.spacing = spacing;
      this.backgroundColor = backgroundColor;
      this.content = content;
      this.contentColor = contentColor;
   }

   /**
    * changedArg carries the caller's change bits; only its two lowest bits are read here.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();

      // Passes bit 0 and whether the low two bits differ from 2: changed 2 gives 0 and false,
      // changed 3 gives 1 and true; when it declines, the whole group is skipped.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         Modifier2 fillModifier = LayoutPolicies.create(androidx.compose.foundation.layout.b.c, LayoutPolicies.DEFAULT);
         Object remembered = composer.rememberedValue();
         // The JoinTransform is created once, on the first composition of this slot, and reused
         // afterwards, so the layout modifier keeps the same transform instance.
         if (remembered == ComposerSentinels.EMPTY) {
            remembered = new JoinTransform((byte) 22);
            composer.updateRememberedValue(remembered);
         }

         Modifier2 layoutModifier = ModifierHelper.layoutInternal(fillModifier, false, (Transform) remembered);
         PointerInput pointerPolicy = Pointers.create(FieldStateFormatter.DEFAULT_INSTANCE, false);
         int compositeKey = Long.hashCode(composer.compositeKey);
         CompositionLocals locals = composer.currentCompositionLocalMap();
         Modifier2 nodeModifier = ModifierBuilder.build(composer, layoutModifier);
         ComposeStatics.INSTANCE.getClass();
         composer.startNode();
         // While inserting a new node is created; on recomposition the existing node is reused,
         // and the updaters below write properties into whichever node is current.
         if (composer.inserting) {
            composer.createNode(LayoutNode.W0);
         } else {
            composer.useNode();
         }

         Updater.set(NodeUpdaters.SET_POINTER_INPUT, composer, pointerPolicy);
         Updater.set(NodeUpdaters.SET_LOCALS, composer, locals);
         ValueSetter setCompositeKey = NodeUpdaters.SET_COMPOSITE_KEY;
         // The composite key is written only on insertion or when it differs from the remembered
         // value, which avoids redundant node updates.
         if (composer.inserting || !Equality.isEqual(composer.rememberedValue(), compositeKey)) {
            RuntimeHelper.setCompositeKey(compositeKey, composer, compositeKey, setCompositeKey);
         }

         Updater.set(NodeUpdaters.SET_MODIFIER, composer, nodeModifier);
         SheetState sheetState = this.state;
         // Any sheet value other than Hidden counts as visible for the background.
         boolean visible = (SheetValue) ((MutableValue) sheetState.store.value).getValue() != SheetValue.Hidden;
         // Throws NullPointerException when modifier is null; modifier is not passed on.
         this.modifier.getClass();
         SheetRenderer.renderBackground(this.kindValue, this.pointerInput, visible, composer, 0);
         SheetRenderer.renderSheet(this.alignment, this.shape, this.pointerInput, this.onClick, this.colors, sheetState, this.elevation, this.enabled, this.border, this.padding, this.spacing, 0.0F, this.backgroundColor, this.content, this.contentColor, composer, 70);
         // Closes the node opened by startNode; the background and sheet rendered above become its
         // children.
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
