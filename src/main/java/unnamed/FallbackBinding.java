/*
 * A Binding subtype that declares no members of its own.
 */
package unnamed;

public final class FallbackBinding extends Binding {
}
