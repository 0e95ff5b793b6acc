/*
 * Navigation content lambda that either renders the notifications screen with the stored
 * controller and state, or launches an effect around a lambda built from the callback. Each branch
 * opens its own composer group key, so the composer can tell the two layouts apart.
 */
package unnamed;

public final class ConditionalComposable implements QuadFunction {
    public final boolean enabled;
    public final NavigationController content;
    public final ComposeInvokable state;
    public final Callback callback;

    public ConditionalComposable(boolean enabled, NavigationController content, ComposeInvokable state, Callback callback) {
        this.enabled = enabled;
        this.content = content;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        TransitionScope scope = (TransitionScope) arg1;
        BackStackEntry entry = (BackStackEntry) arg2;
        UiComposer composer = (UiComposer) arg3;
        RuntimeHelper.checkArguments((Integer) arg4, scope, entry);
        boolean enabled = this.enabled;
        if (enabled) {
            composer.startGroup(-9595658);
            NotificationsScreenKt.render(content, state, null, composer, 0);
            composer.endGroup(false);
        } else {
            composer.startGroup(-9437093);
            Boolean target = enabled;
            Callback callback = this.callback;
            boolean changed = composer.changed(callback);
            Object rememberedValue = composer.rememberedValue();
            // The CallbackLambda is remembered across recompositions and rebuilt only when
            // callback changed or nothing was stored yet, so the effect keeps getting the same
            // lambda.
            if (changed || rememberedValue == Unset.EMPTY) {
                rememberedValue = new CallbackLambda(callback, null, (byte) 3);
                composer.updateValue(rememberedValue);
            }
            // target is always false here, because this branch runs only when enabled is false.
            EffectRunner.launch((TwoArgContent) rememberedValue, composer, target);
            composer.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }
}
