/*
 * Unchecked exception subtype that adds no members of its own.
 */
package unnamed;

public final class InternalRuntimeException extends RuntimeException {
}
