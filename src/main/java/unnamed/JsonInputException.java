/*
 * JSON input error with message, message-and-cause and cause-only constructors, each passed
 * straight to JsonBaseException.
 */
package unnamed;

public final class JsonInputException extends JsonBaseException {
    public JsonInputException(String message) {
        super(message);
    }

    public JsonInputException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonInputException(Throwable cause) {
        super(cause);
    }
}
