/*
 * A Parcelable wrapper for one StatusData. The status is written as field 1 between a header that
 * is begun and then finished, and CREATOR comes from an IndexedCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ResultParcelable> CREATOR = new IndexedCreator((byte) 25);
    public final StatusData status;

    public ResultParcelable(StatusData status) {
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be handed to finishHeader once every field has been
        // written.
        int header = PaddingModifiers.beginHeader(parcel, 20293);
        PaddingModifiers.writeParcelable(parcel, 1, this.status, flags);
        PaddingModifiers.finishHeader(parcel, header);
    }
}
