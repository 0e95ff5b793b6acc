/*
 * A value pairing a TextIntrinsics with a start index and an end index. Equality, hashing and the
 * text form all cover these three fields.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {
    public final int endIndex;
    public final TextIntrinsics intrinsics;
    public final int startIndex;

    public ParagraphIntrinsicInfo(TextIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof ParagraphIntrinsicInfo) {
                ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo) other;
                // intrinsics is compared by identity, so two infos that hold distinct but equal
                // intrinsics objects are not equal.
                if (this.intrinsics == info.intrinsics && this.startIndex == info.startIndex
                        && this.endIndex == info.endIndex) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts from the intrinsics hash, mixes in startIndex with the 31 multiplier and then
        // adds endIndex. Equal infos share the same intrinsics object, so their hashes match.
        int hash = this.intrinsics.hashCode();
        hash = Registry.mixHash(this.startIndex, hash * 31, 31);
        return Integer.hashCode(this.endIndex) + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        builder.append(this.intrinsics);
        builder.append(", startIndex=");
        builder.append(this.startIndex);
        builder.append(", endIndex=");
        return StringUtil.appendPrefixed(this.endIndex, ")", builder);
    }
}
