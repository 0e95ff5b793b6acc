/*
 * Captures the arguments of one ContentLayout.render call and replays them each time it is invoked
 * as a two-argument lambda, with the first argument used as the Composer. The trailing int
 * constructor parameter is not stored.
 */
package unnamed;

public final class ContentRunner implements TwoArgContent {
    public final ComposableFunction composition;
    public final Modifier2 owner;
    public final ComposableFunction parent;
    public final ComposableFunction saveable;
    public final float scale;
    public final InsetsProvider insetsProvider;
    public final LayoutDirection layoutDirection;

    public ContentRunner(ComposableFunction composition, Modifier2 owner, ComposableFunction parent, ComposableFunction saveable, float scale, InsetsProvider insetsProvider, LayoutDirection layoutDirection, int i) {
        this.composition = composition;
        this.owner = owner;
        this.parent = parent;
        this.saveable = saveable;
        this.scale = scale;
        this.insetsProvider = insetsProvider;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // The second argument must be a non-null Integer: null throws NullPointerException and any
        // other type throws ClassCastException. Its value is otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj1).getClass();
        // The last argument comes from TwoWayConverter.makeTag with a fixed input, so every
        // invocation passes the same value.
        ContentLayout.render(this.composition, this.owner, this.parent, this.saveable, this.scale, this.insetsProvider, this.layoutDirection, composer, TwoWayConverter.makeTag(3463));
        return Unit.INSTANCE;
    }
}
