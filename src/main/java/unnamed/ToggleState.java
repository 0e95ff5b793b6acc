/*
 * Immutable flag and value pair; a value of 70000 is narrowed to the short 4464.
 */
package unnamed;

public final class ToggleState {
    public static final ToggleState EMPTY = new ToggleState(false, 0);

    public final boolean enabled;

    public final short value;

    public ToggleState(boolean enabled, int value) {
        this.enabled = enabled;
        this.value = (short) value;
    }
}
