/*
 * Parcelable record of a label, a value and an integer code, written as three numbered fields
 * inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelData extends ParcelableBase {
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelableCreator((byte) 21);

    public final String label;
    public final String value;
    public final int code;

    /**
     * Arguments come as label, code, value, an order that differs from the fields.
     */
    public ParcelData(String str, int i, String str2) {
        this.label = str;
        this.value = str2;
        this.code = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int name) {
        // The returned header position is passed to finishObjectHeader, so that call must come
        // after every field is written.
        int objectHeader = PaddingModifiers.beginObjectHeader(parcel, 20293);
        PaddingModifiers.writeString(parcel, 1, this.label);
        PaddingModifiers.writeString(parcel, 2, this.value);
        // Field 3 gets an explicit header with size 4, the byte length of the int written next.
        PaddingModifiers.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.code);
        PaddingModifiers.finishObjectHeader(parcel, objectHeader);
    }
}
