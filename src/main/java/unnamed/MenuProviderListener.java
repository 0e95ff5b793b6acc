/*
 * Forwards visibility changes of a menu action provider to the navigation menu: while owner is
 * set, each change marks the controller's refresh as pending and refreshes it at once; with owner
 * null nothing happens.
 */
package unnamed;

import android.view.ActionProvider;

public final class MenuProviderListener implements ActionProvider.VisibilityListener {
    public final ActionProvider actionProvider;
    public ScopeOwner owner;

    public MenuProviderListener(WrappedMenuItem owner, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        ScopeOwner owner = this.owner;
        if (owner != null) {
            NavigationMenuController controller = ((MenuItemHost) owner.host).controller;
            controller.pendingRefresh = true;
            controller.refresh(true);
        }

    }
}
