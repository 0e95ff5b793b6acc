/*
 * Parcelable record of eight request settings, written as numbered fields 1 to 8 inside a header
 * block. Each int field is preceded by a header with size 4, matching the int written after it.
 * enabled is stored as 1 or 0, and label is written through writeString as field 8.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestSettings extends ParcelableBase {
    public static final Parcelable.Creator<RequestSettings> CREATOR = new ParcelableCreator((byte) 26);

    public final int version;
    public final int width;
    public final int height;
    public final int depth;
    public final int left;
    public final int top;
    public final boolean enabled;
    public final String label;

    public RequestSettings(int version, int width, int height, int depth, int left, int top, boolean enabled, String label) {
        this.version = version;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.left = left;
        this.top = top;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here is needed by endHeader to close the block, so every
        // field write must sit between the two calls.
        int start = PaddingModifiers.beginHeader(dest, 20293);
        PaddingModifiers.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.version);
        PaddingModifiers.writeFieldHeader(dest, 2, 4);
        dest.writeInt(this.width);
        PaddingModifiers.writeFieldHeader(dest, 3, 4);
        dest.writeInt(this.height);
        PaddingModifiers.writeFieldHeader(dest, 4, 4);
        dest.writeInt(this.depth);
        PaddingModifiers.writeFieldHeader(dest, 5, 4);
        dest.writeInt(this.left);
        PaddingModifiers.writeFieldHeader(dest, 6, 4);
        dest.writeInt(this.top);
        PaddingModifiers.writeFieldHeader(dest, 7, 4);
        // A boolean is written as an int: 1 for true, 0 for false.
        dest.writeInt(this.enabled ? 1 : 0);
        PaddingModifiers.writeString(dest, 8, this.label);
        PaddingModifiers.endHeader(dest, start);
    }
}
