/*
 * Adds nothing to DelegateBase; it only hands the listener to the base constructor.
 */
package unnamed;

public final class DelegatingHolder extends DelegateBase {
    public DelegatingHolder(Listener delegateListener) {
        super(delegateListener);
    }
}
