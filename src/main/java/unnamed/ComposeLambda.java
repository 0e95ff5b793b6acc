/*
 * Adapts a two-argument callback into a call to ModifierComposables.Content with the stored
 * modifier, using the first argument as the Composer and ignoring the second.
 */
package unnamed;

public final class ComposeLambda implements TwoArgContent {

    public final Modifier modifier;
    public final byte flags;

    public ComposeLambda(Modifier modifier, int flags) {
        this.modifier = modifier;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        // The low bit is forced on before updating, so stored flags 4 are passed on as 5.
        int composedFlags = ChangedFlags.update(flags | 1);
        ModifierComposables.Content(modifier, composer, composedFlags);
        return Unit.INSTANCE;
    }
}
