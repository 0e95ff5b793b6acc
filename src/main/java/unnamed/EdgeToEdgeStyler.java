/*
 * Makes a window draw edge to edge. It stops the window fitting system windows, makes both bars
 * transparent, enforces navigation bar contrast, and then chooses a bar appearance controller by
 * SDK level to set light or dark bar icons.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class EdgeToEdgeStyler extends EdgeToEdgeBase {

    @Override
    public void applyStyle(final BarStyle statusBarStyle, final BarStyle navigationBarStyle, final Window window, final View view, final boolean darkStatusBar, final boolean darkNavigationBar) {
        // Each argument must be non-null, because getClass throws NullPointerException on null.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        WindowInsetsSetup.fitSystemWindows(window, false);
        // Colour 0 is fully transparent ARGB, so content shows through both bars.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        ViewGroup group;
        // Only a ViewGroup has children to scan, and any other view skips the loop.
        if (view instanceof ViewGroup) {
            group = (ViewGroup) view;
        } else {
            group = null;
        }

        if (group != null) {
            int next;
            // Scans the children up to the first one tagged with a four-entry marker list.
            for (int index = 0; index < group.getChildCount(); index = next) {
                next = index + 1;
                View child = group.getChildAt(index);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                Object tag = child.getTag();
                if (tag instanceof List) {
                    List tagList = (List) tag;
                    if (tagList.size() == 4 && tagList.get(0) instanceof ViewTagMarker) {
                        for (Object entry : (Iterable) tag) {
                        }
                        break;
                    }
                }
            }
        }

        window.setNavigationBarContrastEnforced(true);
        ViewInsetsOwner insetsOwner = new ViewInsetsOwner(view);
        int sdk = Build.VERSION.SDK_INT;
        BarAppearanceController controller;
        // The tiers are 35 and above, 30 to 34, 26 to 29, and below 26. For example, SDK 33 gets
        // BarAppearanceApi30.
        if (sdk >= 35) {
            controller = new BarAppearanceApi35(window, insetsOwner);
        } else if (sdk >= 30) {
            controller = new BarAppearanceApi30(window, insetsOwner);
        } else if (sdk >= 26) {
            controller = new BarAppearanceApi26(window, insetsOwner);
        } else {
            controller = new BarAppearanceLegacy(window, insetsOwner);
        }

        // The flags are inverted: a dark status bar flag of true turns light status bar appearance
        // off.
        controller.setLightStatusBars(!darkStatusBar);
        controller.setLightNavigationBars(!darkNavigationBar);
    }

}
