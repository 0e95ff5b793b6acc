/*
 * Wraps an IBinder in a Messenger so it can be written into a Parcel. Two instances are equal, and
 * hash alike, when their Messengers hold the same binder. writeToParcel stores only that binder,
 * and CREATOR is the ParcelableCreator built with the byte 20.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelable implements Parcelable {
    public static final Parcelable.Creator<MessengerParcelable> CREATOR = new ParcelableCreator((byte) 20);
    public final Messenger messenger;

    public MessengerParcelable(IBinder iBinder) {
        this.messenger = new Messenger(iBinder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            try {
                // Any non-null object of another class fails the cast and yields false.
                return this.messenger.getBinder().equals(((MessengerParcelable) obj).messenger.getBinder());
            } catch (ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.messenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStrongBinder(this.messenger.getBinder());
    }
}
