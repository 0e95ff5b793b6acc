/*
 * Value pair of a weight string and a violation flag; equality, hashing and the debug string are
 * all built from both fields.
 */
package unnamed;

public final class TextOption {
    public final String weight;
    public final boolean isViolation;

    public TextOption(String str, boolean z) {
        this.weight = str;
        this.isViolation = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextOption) {
                TextOption textOption = (TextOption) other;
                if (Equality.areEqual(this.weight, textOption.weight) && this.isViolation == textOption.isViolation) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.weight;
        // A null weight hashes as 0, so new TextOption(null, true) hashes to
        // Boolean.hashCode(true), which is 1231.
        return Boolean.hashCode(this.isViolation) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextOption(weight=");
        sb.append(this.weight);
        sb.append(", isViolation=");
        sb.append(this.isViolation);
        sb.append(")");
        return sb.toString();
    }
}
