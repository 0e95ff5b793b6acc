/*
 * Bundles a TextPaint with a text direction, a break strategy and a hyphenation frequency. Two
 * instances compare by the paint's text-affecting attributes rather than by paint identity. equals
 * and hashCode read the paint's current state, so changing a stored paint changes both results.
 * toString prints a readable summary, and the second constructor copies the four values out of a
 * PrecomputedText.Params.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic direction;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic direction, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(direction).build();
        }
        // The paint is stored by reference, not copied.
        this.paint = paint;
        this.direction = direction;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams otherParams = (TextLayoutParams) other;
        // Two instances are equal when break strategy, hyphenation, size, scale, skew, letter
        // spacing, elegant height, font feature settings, flags, locales and typeface all match.
        // Two null typefaces count as equal, and the directions must be the same object.
        return this.breakStrategy == otherParams.breakStrategy && this.hyphenationFrequency == otherParams.hyphenationFrequency && this.paint.getTextSize() == otherParams.paint.getTextSize() && this.paint.getTextScaleX() == otherParams.paint.getTextScaleX() && this.paint.getTextSkewX() == otherParams.paint.getTextSkewX() && this.paint.getLetterSpacing() == otherParams.paint.getLetterSpacing() && this.paint.isElegantTextHeight() == otherParams.paint.isElegantTextHeight() && TextUtils.equals(this.paint.getFontFeatureSettings(), otherParams.paint.getFontFeatureSettings()) && this.paint.getFlags() == otherParams.paint.getFlags() && this.paint.getTextLocales().equals(otherParams.paint.getTextLocales()) && (this.paint.getTypeface() == null ? otherParams.paint.getTypeface() == null : this.paint.getTypeface().equals(otherParams.paint.getTypeface())) && this.direction == otherParams.direction;
    }

    @Override
    public final int hashCode() {
        // Font feature settings are left out of the hash; equals checks them as well, so equal
        // objects still hash alike.
        return Objects.hash(Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocales(), this.paint.getTypeface(), Boolean.valueOf(this.paint.isElegantTextHeight()), this.direction, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + this.paint.getTextSize());
        sb.append(", textScaleX=" + this.paint.getTextScaleX());
        sb.append(", textSkewX=" + this.paint.getTextSkewX());
        sb.append(", letterSpacing=" + this.paint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        sb.append(", textLocale=" + this.paint.getTextLocales());
        sb.append(", typeface=" + this.paint.getTypeface());
        // Font variation settings are printed only on API 26 and later, and flags and feature
        // settings are never printed.
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=" + this.paint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.direction);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Takes a PrecomputedText.Params, a class that exists from API 29.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.direction = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
