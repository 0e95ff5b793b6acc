/*
 * Implements CallbackHolder while declaring no members, so it adds no state of its own.
 */
package unnamed;

public final class EmptyCallbackHolder implements CallbackHolder {
}
