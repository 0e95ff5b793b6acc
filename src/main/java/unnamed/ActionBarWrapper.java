/*
 * Declares an abstract action-bar surface: subclasses supply title, subtitle, icon, custom view,
 * menu and inflater access, display options, home button and visibility, while this base adds two
 * plain mutable public fields, titleSet and host.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionBarWrapper {
    public boolean titleSet;
    public Object host;

    public abstract void dismiss();

    public abstract View getCustomView();

    public abstract MenuHolder getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isShowing();

    public abstract void setCustomView(View view);

    public abstract void setIcon(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setDisplayOptions(int options);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setHomeButtonEnabled(boolean value);
}
