/*
 * Span that applies the same change when measuring and drawing, so layout and rendering agree.
 * Kind 0 shifts the baseline by the ascent times scale, rounded up. Any other kind adds scale to
 * the text skew.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {
    public final byte kind;
    public final float scale;

    public TextStyleSpan(float scale, byte kind) {
            super();
            this.kind = kind;
            this.scale = scale;
    }

    public void updateDrawState(TextPaint arg) {
            switch (this.kind) {
        case 0:
                // Ascent is negative. With an ascent of -20.8 and a scale of 0.5, ceil(-10.4)
                // gives -10, so the baseline moves up 10 pixels.
                arg.baselineShift += (int)(float) Math.ceil(arg.ascent() * this.scale);
        break;
        default:
                arg.setTextSkewX(arg.getTextSkewX() + this.scale);
        break;
        }
        }

    public void updateMeasureState(TextPaint arg) {
            switch (this.kind) {
        case 0:
                arg.baselineShift += (int)(float) Math.ceil(arg.ascent() * this.scale);
        break;
        default:
                arg.setTextSkewX(arg.getTextSkewX() + this.scale);
        break;
        }
        }

}
