/*
 * Captures every argument of one t79.b call, plus two change bitmasks, so that the call can be
 * replayed later as a two-argument fu2. The constructor only stores values. m casts its first
 * argument to nv2, derives the change masks, calls t79.b with the stored values in their original
 * order, ignores its second argument and returns b67.a.
 */
package unnamed;

public final class ComposeContentWrapper implements fu2 {
   public final fu2 delegate;
   public final c61 $title;
   public final c61 $subtitle;
   public final c61 $icon;
   public final c61 $leading;
   public final c61 $trailing;
   public final c61 $isEnabled;
   public final boolean $isVisible;
   public final os6 $shape;
   public final gs6 $colors;
   public final c61 $padding;
   public final c61 $textStyle;
   public final k15 $modifier;
   public final int $$changed;
   public final int $$changed1;

   public ComposeContentWrapper(fu2 delegate, c61 title, c61 subtitle, c61 icon, c61 leading, c61 trailing, c61 isEnabled, boolean isVisible, os6 shape, gs6 colors, c61 padding, c61 textStyle, k15 modifier, int changed, int changed1) {
    super();
    this.delegate = delegate;
    this.$title = title;
    this.$subtitle = subtitle;
    this.$icon = icon;
    this.$leading = leading;
    this.$trailing = trailing;
    this.$isEnabled = isEnabled;
    this.$isVisible = isVisible;
    this.$shape = shape;
    this.$colors = colors;
    this.$padding = padding;
    this.$textStyle = textStyle;
    this.$modifier = modifier;
    this.$$changed = changed;
    this.$$changed1 = changed1;
  }

  // Re-runs the content with the captured arguments.
  @Override
  public final Object m(Object composerArg, Object changedArg) {
    nv2 composer = (nv2) composerArg;
    // Bit 0 is forced on in the first mask before ck8.i is applied; for example, a stored 4
    // becomes 5.
    int changed = ck8.i(this.$$changed | 1);
    // The second mask goes through ck8.i without any bit forced on.
    int changed1 = ck8.i(this.$$changed1);
    c61 $leadingState = this.$leading;
    c61 $trailingState = this.$trailing;
    c61 $isEnabled = this.$isEnabled;
    boolean $isVisible = this.$isVisible;
    os6 $shape = this.$shape;
    gs6 $colors = this.$colors;
    c61 $padding = this.$padding;
    c61 $textStyle = this.$textStyle;
    k15 $modifier = this.$modifier;
    // Argument order must match t79.b's parameters exactly, because swapping two of the many c61
    // values would still compile.
    t79.b(this.delegate, this.$title, this.$subtitle, this.$icon, $leadingState, $trailingState, $isEnabled, $isVisible, $shape, $colors, $padding, $textStyle, $modifier, composer, changed, changed1);
    return b67.a;
  }
}
