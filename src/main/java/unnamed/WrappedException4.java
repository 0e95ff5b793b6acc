/*
 * Checked exception that carries a detail message and a cause, both passed to Exception.
 */
package unnamed;

public final class WrappedException4 extends Exception {
    public WrappedException4(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
