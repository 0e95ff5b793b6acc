/*
 * Renders a control from captured state (text, compact and expanded flags, converter, padding,
 * selection, leading and trailing icons, prefix, suffix, helper, colors and interaction source)
 * around a content slot supplied at call time. It follows the composer's calling convention. It
 * first works out change bits for the content argument, then decides whether to run or skip. When
 * it runs, it builds a remembered inner lambda from part of that state and hands everything to
 * EmptyMarker.decorator.
 */
package unnamed;

public final class ContentLambda2 implements ComposeInvokable {
   public final boolean compact;
   public final InteractionTracker source;
   public final ContentColors colors;
   public final ComposableFunction helper;
   public final ComposableFunction suffix;
   public final ComposableFunction prefix;
   public final ComposableFunction trailingIcon;
   public final ComposableFunction leadingIcon;
   public final boolean selected;
   public final ButtonContentPadding padding;
   public final RequestConverter converter;
   public final boolean expanded;
   public final String text;

   public ContentLambda2(String text, boolean compact, boolean expanded, RequestConverter converter, ButtonContentPadding padding, boolean selected, ComposableFunction leadingIcon, ComposableFunction trailingIcon, ComposableFunction prefix, ComposableFunction suffix, ComposableFunction helper, ContentColors colors, InteractionTracker source) {
      this.text = text;
      this.compact = compact;
      this.expanded = expanded;
      this.converter = converter;
      this.padding = padding;
      this.selected = selected;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.prefix = prefix;
      this.suffix = suffix;
      this.helper = helper;
      this.colors = colors;
      this.source = source;
   }

   @Override
   public final Object invoke(Object contentArg, Object composerArg, Object flagsArg) {
      TwoArgContent content = (TwoArgContent) contentArg;
      UiComposer composer = (UiComposer) composerArg;
      int flags = ((Number) flagsArg).intValue();
      // When neither bit 1 nor bit 2 (mask 6) is set, the caller gave no change information for
      // content, so the composer is asked. The answer is stored as 4 for changed or 2 for
      // unchanged; e.g. flags 0 with changed content becomes 4.
      if ((flags & 6) == 0) {
         flags |= composer.changed(content) ? 4 : 2;
      }

      // The second argument is false only when flags & 19 equals 18, meaning bits 2 and 16 are set
      // and bit 1 is clear. Only in that case may the composer skip this group.
      if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
         EmptyMarker decorator = EmptyMarker.decorator;
         // Built through ComposableLambdas.remember under a fixed key, and captures only compact,
         // selected, padding, colors and source.
         ComposableFunction inner = ComposableLambdas.remember(-656940872, new InnerContentLambda(this.compact, this.selected, this.padding, this.colors, this.source, (byte)0), composer);
         // The expression flags << 3 & 112 moves content's change bits left by three into the 112
         // mask; e.g. 4 becomes 32 and 2 becomes 16.
         decorator.render(this.text, content, this.compact, this.expanded, this.converter, this.padding, this.selected, null, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.helper, this.colors, null, inner, composer, flags << 3 & 112, 14155776, 32768);
      } else {
         // The skip path renders nothing and leaves the composer past this group.
         composer.skipToGroupEnd();
      }
      return UnitValue.INSTANCE;
   }
}
