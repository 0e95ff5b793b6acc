/*
 * Callback for a NestedScrollView that adds a nested pre-scroll hook, taking five ints and an int
 * array, on top of NestedScrollBase.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollListener extends NestedScrollBase {
    void onNestedPreScroll(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
