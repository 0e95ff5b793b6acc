/*
 * Value key for a typeface lookup by family, weight, style and synthesis. equals and hashCode use
 * all four fields. toString turns the style and synthesis codes into readable names.
 */
package unnamed;

public final class TypefaceRequest {
    public final FontFamily fontFamily;
    public final FontWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;

    public TypefaceRequest(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TypefaceRequest) {
                TypefaceRequest other = (TypefaceRequest) o;
                if (Equality.equal(fontFamily, other.fontFamily) && Equality.equal(fontWeight, other.fontWeight) && fontStyle == other.fontStyle && fontSynthesis == other.fontSynthesis) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FontFamily family = this.fontFamily;
        // A null family hashes as 0; fontWeight must not be null, because its weight field is read
        // directly.
        int hash = ((family == null ? 0 : family.hashCode()) * 31 + fontWeight.weight) * 31;
        int styleHash = Registry.mixInt(fontStyle, hash, 31);
        return Registry.mixInt(fontSynthesis, styleHash, 31);
    }

    @Override
    public final String toString() {
        String synthesisName = "Invalid";
        int style = this.fontStyle;
        // A style of 0 prints as Normal and 1 as Italic; any other value prints as Invalid.
        String styleName = style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid";
        int synthesis = this.fontSynthesis;
        // Synthesis codes 0, 1, 2 and 65535 map to None, Weight, Style and All; every other code
        // stays Invalid.
        if (synthesis == 0) {
            synthesisName = "None";
        } else if (synthesis == 1) {
            synthesisName = "Weight";
        } else if (synthesis == 2) {
            synthesisName = "Style";
        } else if (synthesis == 65535) {
            synthesisName = "All";
        }
        // The text always ends with resourceLoaderCacheKey=null, because no such field exists in
        // this class.
        return Strings.appendAllToString(new StringBuilder("TypefaceRequest(fontFamily=").append(fontFamily).append(", fontWeight=").append(fontWeight)
                .append(", fontStyle="), styleName, ", fontSynthesis=", synthesisName, ", resourceLoaderCacheKey=null)");
    }
}
