/*
 * Horizontal arrangement contract taking sizes and an outPositions array; getDefaultAlpha returns
 * 0 unless overridden.
 */
package unnamed;

public interface Arranger {
    void arrangeHorizontal(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    default float getDefaultAlpha() {
        return 0.0f;
    }
}
