/*
 * Wraps a platform DisplayCutout and hands equality, hashing and the text form to the wrapped
 * cutout. Safe insets are read through DisplayCutoutApi only on API level 30 and above. Earlier
 * releases get InsetsCompat.NONE.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout displayCutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    public final InsetsCompat getSafeInsets() {
        if (Build.VERSION.SDK_INT >= 30) {
            return InsetsCompat.of(DisplayCutoutApi.getSafeInsets(this.displayCutout));
        } else {
            return InsetsCompat.NONE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null) {
            final Class cls = obj.getClass();
            // Uses an exact class comparison, so an object of any other class is unequal even when
            // it wraps the same cutout.
            if (DisplayCutoutCompat.class == cls) {
                final DisplayCutoutCompat compat = (DisplayCutoutCompat) obj;
                return this.displayCutout.equals(compat.displayCutout);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: equal wrappers hold equal cutouts, so their hashes match.
        return this.displayCutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.displayCutout + "}";
    }
}
