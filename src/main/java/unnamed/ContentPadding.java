/*
 * Exposes four padding edges, where only left and right take a layout direction.
 */
package unnamed;

public interface ContentPadding {
    float getBottom();

    float getLeft(LayoutDir direction);

    float getRight(LayoutDir direction);

    float getTop();
}
