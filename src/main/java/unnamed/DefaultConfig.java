/*
 * Declares a final subclass of AbstractTask that adds no members of its own.
 */
package unnamed;

public final class DefaultConfig extends AbstractTask {
}
