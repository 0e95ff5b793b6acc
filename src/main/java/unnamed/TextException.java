/*
 * Exception type carrying only a message, passed unchanged to u95.
 */
package unnamed;

public final class TextException extends u95 {

    public TextException(String message) {
        super(message);
    }
}
