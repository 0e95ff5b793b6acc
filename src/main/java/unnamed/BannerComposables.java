/*
 * Draws a banner for a SavedEvent through BannerSurface, passing the event's start and end times
 * and a remembered content lambda, inside a restart group whose update block calls render again
 * with the same event and flags.
 */
package unnamed;

public final class BannerComposables {
    public static final BannerComposables INSTANCE = new BannerComposables();

    public final void render(SavedEvent event, Composer composer, int changed) {
        composer.startRestartGroup(882141204);
        // The event is marked 4 when it changed or 2 when it did not, and the result is OR-ed into
        // the caller's changed flags.
        int dirty = (composer.changed(event) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            BannerSurface.draw((Modifier) event.name, null, event.startTime, event.endTime, 0.0f, 0.0f,
                    ComposeLambdas.composableLambda(1991263321, new BannerContent(event, (byte) 3), composer), composer, 0xc00000, 0x62);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.updateBlock = new RenderLambda((byte) 18, changed, this, event);
        }
    }
}
