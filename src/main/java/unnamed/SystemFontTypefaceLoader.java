/*
 * Resolves a font request whose URI uses the systemfont scheme, taking the URI authority as the
 * family name. It creates a normal-style typeface for that family and takes its Font, rebuilding
 * the Font with the request's variation settings when any are given. It returns null for another
 * scheme, a missing authority, a typeface equal to the default, a missing Font or a failed
 * rebuild.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontTypefaceLoader extends TypefaceLoaderBase {
    @Override
    public final Font loadFont(final FontRequestInfo request) {
        Uri uri = request.uri;
        // Objects.equals returns false for a null scheme instead of throwing.
        boolean isSystemFont = Objects.equals(uri.getScheme(), "systemfont");
        String familyName = null;
        if (isSystemFont) {
            familyName = uri.getAuthority();
        }

        if (familyName != null) {
            // Style 0 is Typeface.NORMAL, and both typefaces use it so the comparison below
            // matches like with like.
            Typeface typeface = Typeface.create(familyName, 0);
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
            Typeface systemTypeface = null;
            // A result equal to the default typeface is treated as not found.
            if (typeface != null && !typeface.equals(defaultTypeface)) {
                systemTypeface = typeface;
            }

            if (systemTypeface != null) {
                Font font = TypefaceFonts.fontOf(systemTypeface);
                String variationSettings = request.variationSettings;
                if (font == null) {
                    return null;
                } else if (TextUtils.isEmpty(variationSettings)) {
                    return font;
                } else {
                    try {
                        return new Font.Builder(font).setFontVariationSettings(variationSettings).build();
                    } catch (IOException e) {
                        // After this, control falls through to the final return null.
                        io.sentry.android.core.z1.c("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                    }
                }
            }
        }

        return null;
    }
}
