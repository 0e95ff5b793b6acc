/*
 * Keeps display settings for an appcompat Toolbar and applies them according to a bit mask in
 * displayOptions. setDisplayOptions XORs the old and new masks and reapplies only the parts whose
 * bits changed. Bit 4 controls the navigation icon and description, bits 1 and 2 the logo, bit 8
 * the title and subtitle, and bit 16 the custom view. Fields such as title, logo and customView
 * are read at the moment their bit changes, so they need to be set beforehand.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarController implements ToolbarDelegate {
    public int defaultNavigationDescriptionRes;
    public int displayOptions;
    public View customView;
    public Drawable navigationIcon;
    public CharSequence title;
    public CharSequence subtitle;
    public Drawable logo;
    public Drawable fallbackLogo;
    public CharSequence navigationDescription;
    public Window.Callback windowCallback;
    public Drawable defaultNavigationIcon;
    public Toolbar toolbar;
    public boolean titleSet;
    public boolean menuPrepared;
    public MenuBuilder menu;

    public final void setDisplayOptions(int options) {
        final Toolbar toolbar = this.toolbar;
        final int displayOptions = this.displayOptions;
        // For example, old 6 and new 12 give 10, so only the parts for bits 2 and 8 are reapplied.
        final int changed = displayOptions ^ options;
        // Stored before the helpers run, because updateNavigationDescription and updateLogo read
        // this field, not the argument.
        this.displayOptions = options;
        if (changed != 0) {
            if ((changed & 4) != 0) {
                if ((options & 4) != 0) {
                    this.updateNavigationDescription();
                }
                if ((this.displayOptions & 4) != 0) {
                    Drawable navigationIcon = this.navigationIcon;
                    // Falls back to defaultNavigationIcon when no icon is set; turning bit 4 off
                    // clears the icon instead.
                    if (navigationIcon == null) {
                        navigationIcon = this.defaultNavigationIcon;
                    }
                    toolbar.setNavigationIcon(navigationIcon);
                } else {
                    toolbar.setNavigationIcon(null);
                }
            }
            if ((changed & 0x3) != 0x0) {
                this.updateLogo();
            }
            if ((changed & 0x8) != 0x0) {
                if ((options & 0x8) != 0x0) {
                    toolbar.setTitle(this.title);
                    toolbar.setSubtitle(this.subtitle);
                } else {
                    toolbar.setTitle(null);
                    toolbar.setSubtitle(null);
                }
            }
            if ((changed & 0x10) != 0x0) {
                final View customView = this.customView;
                // Without a custom view, a change to bit 16 has no visible effect.
                if (customView != null) {
                    if ((options & 0x10) != 0x0) {
                        toolbar.addView(customView);
                    } else {
                        toolbar.removeView(customView);
                    }
                }
            }
        }
    }

    public final void updateNavigationDescription() {
        // Does nothing unless bit 4 is on. An empty or null description uses the default resource
        // id.
        if ((displayOptions & 4) != 0) {
            if (TextUtils.isEmpty(this.navigationDescription)) {
                this.toolbar.setNavigationContentDescription(this.defaultNavigationDescriptionRes);
            } else {
                this.toolbar.setNavigationContentDescription(this.navigationDescription);
            }
        }
    }

    public final void updateLogo() {
        final int options = this.displayOptions;
        Drawable logo = null;
        // Bit 2 enables a logo. If bit 1 is also set, fallbackLogo is preferred and logo is used
        // only when fallbackLogo is null, so options 3 with only logo set shows logo. Without bit
        // 2 the logo is cleared.
        if ((options & 2) != 0) {
            if ((options & 1) != 0) {
                logo = this.fallbackLogo;
                if (logo == null) {
                    logo = this.logo;
                }
            } else {
                logo = this.logo;
            }
        }
        this.toolbar.setLogo(logo);
    }
}
