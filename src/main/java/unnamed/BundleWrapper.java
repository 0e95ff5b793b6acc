/*
 * Parcelable wrapper around an Android Bundle that reads parameters out of it, iterates it through
 * MapIterator and writes a fresh Bundle built from it into a parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class BundleWrapper extends ParcelableBase implements Iterable {
    public static final Parcelable.Creator<BundleWrapper> CREATOR = new ParcelableCreator((byte) 19);
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Object getParam(String str) {
        return this.bundle.get(str);
    }

    public final Double getValue() {
        // Bundle.getDouble yields 0.0 when no "value" key is stored, so a missing value and a
        // stored zero give the same result.
        return Double.valueOf(this.bundle.getDouble("value"));
    }

    public final String getCurrency() {
        return this.bundle.getString("currency");
    }

    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(this);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginHeader is handed to endHeader, so the two calls must stay
        // paired around the bundle write, which is stored as field 2.
        int beginHeader = PaddingModifiers.beginHeader(parcel, 20293);
        PaddingModifiers.writeBundle(parcel, 2, copyBundle());
        PaddingModifiers.endHeader(parcel, beginHeader);
    }
}
