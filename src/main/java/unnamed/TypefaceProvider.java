/*
 * Declares two methods that produce a Typeface from font descriptions and int options.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceProvider {

	Typeface createTypefaceWithFallback(ew2 font, fq2 fallback, int redrawFallback);

	Typeface createTypeface(fq2 font, int fallback);
}
