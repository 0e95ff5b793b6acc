/*
 * An event handler that ignores every event it receives.
 */
package unnamed;

public final class NoOpListener extends FocusableView implements EventHandler {

    @Override
    public final void onEvent(Event appEvent) {
    }
}
