/*
 * Holds a singleton instance and an empty default composition-local map.
 */
package unnamed;

public final class ComposeDefaults {

    public static final ComposeDefaults INSTANCE = new ComposeDefaults();

    public static final CompositionLocalMap DefaultLocals = CompositionLocalMap.EMPTY;
}
