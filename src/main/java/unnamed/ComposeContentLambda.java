/*
 * Adapts a view and its content into a two-argument composable callback, with the behaviour picked
 * by which constructor was used. Kind 0 renders the view's layout through ViewRenderer inside a
 * restart group, and skips the group when the composer call says so. Kind 1 calls content.show
 * with a fixed wire type and ignores the changed bits, apart from requiring them to be non-null.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeContentLambda implements TwoArgContent {
   public final byte kind;
   public final ContentHolder content;
   public final AndroidComposeView view;
   public final ComposableFunction wrapper;

   /**
    * This constructor sets kind 0, the rendering path.
    */
   public ComposeContentLambda(AndroidComposeView view, ContentHolder content, ComposableFunction wrapper) {
      this.kind = 0;
      this.view = view;
      this.content = content;
      this.wrapper = wrapper;
   }

   /**
    * This constructor sets kind 1. The changed argument is accepted but not stored.
    */
   public ComposeContentLambda(ContentHolder content, AndroidComposeView view, ComposableFunction wrapper, int changed) {
      this.kind = 1;
      this.content = content;
      this.view = view;
      this.wrapper = wrapper;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ComposableFunction wrapper = this.wrapper;
      AndroidComposeView view = this.view;
      ContentHolder content = this.content;
      Composer composer = (Composer)composerArg;
      Integer changed = (Integer)changedArg;
      if (kind != 0) {
         changed.getClass();
         content.show(view, wrapper, composer, WireType.of(1));
         return unit;
      } else {
         int changedBits = changed;
         // The low bit and whether the low two bits equal 2 go to the composer. For example,
         // changed 2 passes 0 and false, and changed 3 passes 1 and true. A true result renders,
         // and a false one skips to the end of the group.
         if (composer.shouldSkip(changedBits & 1, (changedBits & 3) != 2)) {
            composer.startRestartGroup(866651995);
            ViewRenderer.render(view, content.layout, wrapper, composer, 0);
            composer.endRestartGroup(false);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
   }
}
