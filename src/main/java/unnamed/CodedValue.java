/*
 * Abstract base that keeps one integer value, fixed at construction.
 */
package unnamed;

public abstract class CodedValue {
    public final int value;

    public CodedValue(int value) {
        this.value = value;
    }
}
