/*
 * Immutable measurement result holding a width, a height, an extras map and two callbacks. The
 * getters return the stored values as they are, and reset hands the secondary callback the
 * placement scope of the shared store.
 */
package unnamed;

import java.util.Map;

public final class DimensionsHolder implements MeasureOutcome {
    public final int width;
    public final int height;
    public final Map extras;
    public final Transform primaryCallback;
    public final Transform secondaryCallback;
    public final PlacementOwner store;

    public DimensionsHolder(int width, int height, Map extras, Transform primaryCallback, Transform secondaryCallback, PlacementOwner store) {
        this.width = width;
        this.height = height;
        this.extras = extras;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.store = store;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final Map getExtras() {
        return extras;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final void reset() {
        // The scope is read from store on each reset call, so it is whatever the store holds then,
        // not what it held at construction.
        PlacingScope target = store.placementScope;
        secondaryCallback.invoke(target);
    }

    @Override
    public final Transform getPrimaryCallback() {
        return primaryCallback;
    }
}
