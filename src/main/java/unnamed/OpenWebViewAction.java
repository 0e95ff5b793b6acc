/*
 * Action with no fields whose destination is always the helpdesk, so all instances compare equal.
 */
package unnamed;

public final class OpenWebViewAction extends ScreenAction {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenWebViewAction)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps all equal instances hashing the same, as equals requires.
     */
    @Override
    public final int hashCode() {
        return Destination.HELPDESK.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenWebView(destination=" + Destination.HELPDESK + ")";
    }
}
