/*
 * Holds one shared composable function value built from fixed arguments.
 */
package unnamed;

public abstract class DefaultSpec {
   public static final ComposableFunction DEFAULT = new ComposableFunction(-91331245, false, Unset.NONE);
}
