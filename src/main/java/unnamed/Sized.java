package unnamed;

/**
 * Exposes a count through getSize. Its unit is up to the implementer.
 */
public interface Sized {
   int getSize();
}
