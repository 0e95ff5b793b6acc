/*
 * Action subclass that holds one immutable boolean flag, enabled.
 */
package unnamed;

public final class BooleanResult extends Action {
    public final boolean enabled;

    public BooleanResult(boolean enabled) {
        this.enabled = enabled;
    }
}
