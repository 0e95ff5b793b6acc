/*
 * Exposes a shared instance of this ListSorter subclass through INSTANCE.
 */
package unnamed;

public final class EmptyListHolder extends ListSorter {
  public static final EmptyListHolder INSTANCE = new EmptyListHolder();
}
