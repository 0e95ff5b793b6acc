/*
 * Mutable holder of two flags, a label and an enabled switch.
 */
package unnamed;

public final class FlagState {
    public boolean visible;
    public boolean locked;

    public String label;
    public boolean enabled;

    public FlagState() {
    }
}
