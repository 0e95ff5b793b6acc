/*
 * Registers authentication screens into a navigation graph scope, choosing one of two route sets
 * by the mode byte fixed at construction. invoke receives the graph scope and adds each route
 * through NavGraphHelper.addComposable. Each route gets a ComposableFunction that wraps a
 * screen-content object holding the NavigationController and, where needed, the ComposeInvokable.
 * Callback objects such as AuthActions, NavigationRoute and NavigationCallback are built anew on
 * every call and handed to those screen objects. Both paths return the shared unit value b67.a.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class AuthNavBuilder implements Transform {
    public final byte mode;
    /**
     * Handed to the content object of every route in both modes; it is only read here.
     */
    public final NavigationController navigator$delegate;
    /**
     * Null-checked just before its first use. In mode 0 that check comes after the first two
     * routes are already added; in the other mode it comes before any route is added.
     */
    public final ComposeInvokable navController$delegate;

    public AuthNavBuilder(NavigationController navigator, ComposeInvokable navController, byte mode) {
        this.mode = mode;
        this.navigator$delegate = navigator;
        this.navController$delegate = navController;
    }

    @Override // unnamed.Transform
    public final Object invoke(Object p0) {
        b67 unit = b67.a;
        byte mode = this.mode;
        NavigationController navigationController = this.navigator$delegate;
        // Mode 0 adds "authorization", "auth-phone-or-email" and "authorization-password"; any
        // other mode value adds the password route with arguments and "password/confirm".
        switch (mode) {
            case 0:
                NavGraphScope composable = (NavGraphScope) p0;
                // A null scope throws NullPointerException here, before any route is registered.
                Objects.requireNonNull(composable);
                NavGraphHelper.addComposable(composable, "authorization", null, null, new ComposableFunction(-1298092119, true, new AuthNavBuilder2(navigationController, (byte) 0)), 254);
                // The back action for this screen is an AuthActions object built from
                // NavigationController's navigateUp name and signature.
                NavGraphHelper.addComposable(composable, "auth-phone-or-email", null, null, new ComposableFunction(1573068679, true, new BackNavigation(navigationController, new AuthActions(0, navigationController, NavigationController.class, "navigateUp", "navigateUp()Z", 8, (byte) 0))), 254);
                AuthActions authActions = new AuthActions(0, navigationController, NavigationController.class, "navigateUp", "navigateUp()Z", 8, (byte) 1);
                NavigationRoute navigationRoute = new NavigationRoute(navigationController, (byte) 6);
                ComposeInvokable navController = this.navController$delegate;
                Objects.requireNonNull(navController);
                NavGraphHelper.addComposable(composable, "authorization-password", null, null, new ComposableFunction(-1349402111, true, new ScreenContentFunction(navController, authActions, navigationRoute, navigationController, (byte) 0)), 254);
                return unit;
            default:
                NavGraphScope composable2 = (NavGraphScope) p0;
                Objects.requireNonNull(composable2);
                AuthActions authActions2 = new AuthActions(0, navigationController, PasswordConfirmRoute.class, "navigateToPasswordConfirm", "navigateToPasswordConfirm(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, (byte) 3);
                NavigationCallback navigationCallback = new NavigationCallback(navigationController, (byte) 3);
                ComposeInvokable navController2 = this.navController$delegate;
                Objects.requireNonNull(navController2);
                // Declares the {TMP_PASSWORD} and {LOGIN} placeholders of the route template as
                // named arguments, each with its own ArgumentConfig. The names must match the
                // placeholders in the route string.
                List arguments = CollectionUtils.listOf(new NavArgumentEntry[]{NavArgs.argument("TMP_PASSWORD", new ArgumentConfig((byte) 11)), NavArgs.argument("LOGIN", new ArgumentConfig((byte) 12))});
                NavGraphHelper.addComposable(composable2, "password/{TMP_PASSWORD}/login/{LOGIN}", arguments, null, new ComposableFunction(104010621, true, new ScreenContentFunction(navController2, navigationCallback, authActions2, navigationController, (byte) 6)), 252);
                NavigationCallback navigationCallback2 = new NavigationCallback(navigationController, (byte) 4);
                AuthActions authActions3 = new AuthActions(0, navigationController, NavigationController.class, "navigateUp", "navigateUp()Z", 8, (byte) 4);
                NavGraphHelper.addComposable(composable2, "password/confirm", null, null, new ComposableFunction(561408253, true, new ScreenContentFunction(navController2, navigationCallback2, authActions3, navigationController, (byte) 3)), 254);
                return unit;
        }
    }
}
