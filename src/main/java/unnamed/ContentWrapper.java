/*
 * Adapts three different composable screens to a two-argument content call, choosing which one to
 * call by a kind byte that the constructor fixes. Each constructor stores its own arguments in the
 * shared first, second, items and callback fields, and invoke casts them back for that kind. The
 * incoming change argument is ignored; the change flags are rebuilt from stored values.
 */
package unnamed;

import java.util.List;

public final class ContentWrapper implements TwoArgContent {
   public final byte kind;
   public final boolean flag;
   public final Object first;
   public final Object second;
   public final Object items;
   public final Invokable callback;
   public final int flags;

   public ContentWrapper(ModifierScope scope, boolean flag, List items, ComposeInvokable content, Transform onChange, int flags) {
      this.kind = 1;
      this.first = scope;
      this.flag = flag;
      this.items = items;
      this.second = content;
      this.callback = onChange;
      this.flags = flags;
   }

   /**
    * Kind 0; the defaults parameter is not stored.
    */
   public ContentWrapper(CardDetails details, CardSheetForm form, List items, int flags, boolean flag, Transform onChange, int defaults) {
      this.kind = 0;
      this.first = details;
      this.second = form;
      this.items = items;
      this.flags = flags;
      this.flag = flag;
      this.callback = onChange;
   }

   public ContentWrapper(boolean flag, Style style, Callback onEvent, ItemSet itemSet, ComposableFunction content, int flags) {
      this.kind = 2;
      this.flag = flag;
      this.first = style;
      this.second = onEvent;
      this.items = itemSet;
      this.callback = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            CardDetails details = (CardDetails) this.first;
            CardSheetForm form = (CardSheetForm) this.second;
            List items = (List) this.items;
            Transform onChange = (Transform) this.callback;
            Composer composer = (Composer) composerArg;
            // Kind 0 always uses the fixed value 73 rather than the stored flags.
            int changed = WireType.updateChangedFlags(73);
            RecurrenceComposables.ScreenScaffold(details, form, items, this.flags, this.flag, onChange, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            ModifierScope scope = (ModifierScope) this.first;
            List items = (List) this.items;
            ComposeInvokable content = (ComposeInvokable) this.second;
            Transform onChange = (Transform) this.callback;
            Composer composer = (Composer) composerArg;
            // Setting bit 0 on the stored flags: flags 6 becomes 7 before conversion.
            int changed = WireType.updateChangedFlags(this.flags | 1);
            ItemListComposables.ItemList(scope, this.flag, items, content, onChange, composer, changed);
            return Unit.INSTANCE;
         }
         // Kind 2 also handles any kind other than 0 and 1, though only the constructors shown set
         // 0, 1 or 2.
         default: {
            Style style = (Style) this.first;
            Callback onEvent = (Callback) this.second;
            ItemSet itemSet = (ItemSet) this.items;
            ComposableFunction content = (ComposableFunction) this.callback;
            Composer composer = (Composer) composerArg;
            int changed = WireType.updateChangedFlags(this.flags | 1);
            StyledItemsComposables.StyledItems(this.flag, style, onEvent, itemSet, content, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
