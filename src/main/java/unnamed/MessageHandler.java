/*
 * Result handler whose handle call receives an error handler and a context.
 */
package unnamed;

public interface MessageHandler extends ResultHandler {
    void handle(ErrorHandler failure, Context2 context);
}
