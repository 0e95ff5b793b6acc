/*
 * Runtime exception that keeps the source info it was raised for; the getClass() call rejects a
 * null source with NullPointerException.
 */
package unnamed;

public abstract class ExceptionWithSource extends RuntimeException {

    public final SourceInfo source;

    public ExceptionWithSource(SourceInfo source, String message) {
        super(message);
        source.getClass();
        this.source = source;
    }
}
