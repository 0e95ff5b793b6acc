/*
 * Stateless screen state shared through one static instance.
 */
package unnamed;

public final class EmptyState extends ScreenState {
    public static final EmptyState INSTANCE = new EmptyState();
}
