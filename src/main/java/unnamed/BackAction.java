/*
 * Navigation action carrying one flag: whether to go back to the main screen. Two instances are
 * equal exactly when their flags match, and the hash and text form depend on that flag alone.
 */
package unnamed;

public final class BackAction extends NavigationAction {
    public final boolean backToMainScreen;

    public BackAction(boolean backToMainScreen) {
        this.backToMainScreen = backToMainScreen;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BackAction && this.backToMainScreen == ((BackAction) other).backToMainScreen) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.backToMainScreen);
    }

    public final String toString() {
        return Registry.formatBoolean("Back(backToMainScreen=", ")", this.backToMainScreen);
    }
}
