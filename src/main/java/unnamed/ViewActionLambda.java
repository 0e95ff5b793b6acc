/*
 * Composable content lambda that captures a modifier, three flags, a route, three callbacks and an
 * action scope, and on each invocation draws ActionViews.content with them; the constructor's
 * trailing int is not stored.
 */
package unnamed;

public final class ViewActionLambda implements TwoArgContent {
    public final Modifier2 host;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isLoading;
    public final String route;
    public final Callback navigator;
    public final Callback stateHolder;
    public final Callback viewModel;
    public final ActionScope scope;

    public ViewActionLambda(Modifier2 mRating, boolean enabled, boolean visible, boolean loading, String routeValue, Callback navigatorCallback, Callback stateCallback, Callback viewModelCallback, ActionScope actionScope, int i) {
        this.host = mRating;
        this.isEnabled = enabled;
        this.isVisible = visible;
        this.isLoading = loading;
        this.route = routeValue;
        this.navigator = navigatorCallback;
        this.stateHolder = stateCallback;
        this.viewModel = viewModelCallback;
        this.scope = actionScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Unboxing throws NullPointerException for a null second argument; its value is otherwise
        // unused.
        num.intValue();
        // Changed-flags value handed to the composable.
        int i = ChangedFlags.update(7);
        // Fields go in constructor order, followed by the composer and the computed flags.
        ActionViews.content(this.host, this.isEnabled, this.isVisible, this.isLoading, this.route, this.navigator, this.stateHolder, this.viewModel, this.scope, composer, i);
        return Unit.INSTANCE;
    }
}
