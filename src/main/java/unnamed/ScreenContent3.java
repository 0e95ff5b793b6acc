/*
 * Marker interface that adds no members to FunctionBase.
 */
package unnamed;

public interface ScreenContent3 extends FunctionBase {
}
