/*
 * Parcelable wrapper around a list of FlagOverride entries. Equality and hashing delegate entirely
 * to the list, so order and duplicates count. toString lets each entry append itself, and
 * writeToParcel stores the list as field 2 inside a header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FlagOverrides extends ParcelableBase {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new FlagOverridesCreator((byte) 25);

    public final ArrayList overrides;

    public FlagOverrides(ArrayList overrides) {
        this.overrides = overrides;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlagOverrides)) return false;
        return this.overrides.equals(((FlagOverrides) other).overrides);
    }

    @Override
    public final int hashCode() {
        return this.overrides.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlagOverrides(");
        boolean first = true;
        // Every element is cast to FlagOverride; any other element type throws here. Two entries
        // print as "FlagOverrides(a, b)", and an empty list prints as "FlagOverrides()".
        for (Object element : this.overrides) {
            FlagOverride override = (FlagOverride) element;
            if (!first) sb.append(", ");
            override.appendTo(sb);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position, which endHeader needs to close the block after
        // the list is written, so the three calls must stay in this order.
        int start = PaddingModifiers.beginHeader(dest, 20293);
        PaddingModifiers.writeList(dest, 2, this.overrides);
        PaddingModifiers.endHeader(dest, start);
    }
}
