/*
 * Checked exception that carries a message and a wrapped cause.
 */
package unnamed;

public final class WrappedException5 extends Exception {
    public WrappedException5(String message, Throwable cause) {
        super(message, cause);
    }
}
