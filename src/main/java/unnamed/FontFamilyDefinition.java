/*
 * Marker interface that adds no members to Renderable.
 */
package unnamed;

public interface FontFamilyDefinition extends Renderable {
}
