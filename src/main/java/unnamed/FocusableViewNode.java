/*
 * Sets up focus for a wrapped view.
 */
package unnamed;

import android.view.View;

public final class FocusableViewNode extends FocusableView implements FocusOrderNode {
    @Override
    public final void onInitializeFocus(FocusPropertiesBuilder focusPropertiesBuilder) {
        View view = ViewUtils.requireView(this);
        // Focus is allowed only while the node is attached and the view has something focusable.
        focusPropertiesBuilder.setCanFocus(node.isAttached && ViewUtils.requireView(this).hasFocusable());
        View focusedView = view.findFocus();
        // If a view inside is focused, its rectangle relative to the outer view becomes the focus
        // rect.
        if (focusedView != null) {
            focusPropertiesBuilder.setFocusRect(FocusPropertiesFactory.focusRect(focusedView, view));
        }
    }
}
