/*
 * Supplies a CaptureFuture on demand through its single provide method.
 */
package unnamed;

public interface Provider {
    CaptureFuture provide();
}
