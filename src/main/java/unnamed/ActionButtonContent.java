/*
 * Captures every argument of one ActionButtonComposables.actionButton call in final fields and
 * replays that call when invoked as a two-argument composable function. The constructor copies
 * each value except its trailing flags into a field. invoke treats its first argument as the
 * Composer, ignores the second, and forwards the stored values unchanged, so every recomposition
 * renders the same button configuration.
 */
package unnamed;

public final class ActionButtonContent implements ComposeFunction2 {
	public final CallbackAdapter adapter;
	public final ButtonContext buttonContext;
	public final Callback onClick;
	public final Transform onValueChange;
	public final Modifier modifier;
	public final ButtonStyle style;
	public final float elevation;
	public final boolean enabled;
	public final BorderStyle border;
	public final long contentColor;
	public final long disabledColor;
	public final float borderWidth;
	public final Category leadingContent;
	public final ComposeFunction2 content;
	public final Category trailingContent;

	public ActionButtonContent(CallbackAdapter adapter, ButtonContext buttonContext, Callback onClick, Transform onValueChange, Modifier modifier, ButtonStyle style, float elevation, boolean enabled, BorderStyle border, long contentColor, long disabledColor, float borderWidth, Category leadingContent, ComposeFunction2 content, Category trailingContent, int flags) {
		this.adapter = adapter;
		this.buttonContext = buttonContext;
		this.onClick = onClick;
		this.onValueChange = onValueChange;
		this.modifier = modifier;
		this.style = style;
		this.elevation = elevation;
		this.enabled = enabled;
		this.border = border;
		this.contentColor = contentColor;
		this.disabledColor = disabledColor;
		this.borderWidth = borderWidth;
		this.leadingContent = leadingContent;
		this.content = content;
		this.trailingContent = trailingContent;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Composer composer = (Composer)p1;
		// The changed-flag word is derived from the fixed value 71 on every call, not from
		// invoke's arguments, so it is identical on each recomposition.
		int i = RecomposeFlags.updateChangedFlags(71);
		ActionButtonComposables.actionButton(this.adapter, this.buttonContext, this.onClick, this.onValueChange, this.modifier, this.style, this.elevation, this.enabled, this.border, this.contentColor, this.disabledColor, this.borderWidth, this.leadingContent, this.content, this.trailingContent, composer, i);
		// Unit is returned because the wrapped composable produces no value.
		return Unit.INSTANCE;
	}
}
