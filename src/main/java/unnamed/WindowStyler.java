/*
 * Base for system-bar styling: subclasses must apply the bar styles, and may override
 * configureWindow, which does nothing here.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class WindowStyler {
    public void configureWindow(Window window) {
    }

    public abstract void applySystemBarStyles(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean lightStatusBars, boolean lightNavigationBars);
}
