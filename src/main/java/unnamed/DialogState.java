/*
 * A field-less dialog state whose type is always LOGOUT, so all instances are equal, share the
 * hash of the LOGOUT constant and print with that type.
 */
package unnamed;

public final class DialogState {
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return DialogType.LOGOUT.hashCode();
    }

    public final String toString() {
        return "DialogState(type=" + DialogType.LOGOUT + ")";
    }
}
