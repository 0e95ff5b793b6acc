/*
 * Marker interface that adds no members to FunctionMarker.
 */
package unnamed;

public interface ComponentMarker extends FunctionMarker {
}
