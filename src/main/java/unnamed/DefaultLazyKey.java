/*
 * Parcelable key that wraps one integer index. Equality, hashing, string form and the parcel
 * payload all depend on that index alone, and CREATOR is a ParcelableCreators instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new ParcelableCreators((byte) 5);
    public final int index;

    public DefaultLazyKey(int i) {
        this.index = i;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DefaultLazyKey)) {
            return false;
        } else {
            // Two keys with the same index are equal, which agrees with hashCode hashing only the
            // index.
            return this.index == ((DefaultLazyKey) obj).index;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return StringBuilderExt.concat("DefaultLazyKey(index=", this.index, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the index is written, so the parcel holds a single int.
        dest.writeInt(this.index);
    }
}
