/*
 * Exception that carries an ErrorSource alongside its message, passing both unchanged to
 * ExceptionWithSource.
 */
package unnamed;

public final class ApiException extends ExceptionWithSource {
    public ApiException(ErrorSource source, String message) {
        super(source, message);
    }
}
