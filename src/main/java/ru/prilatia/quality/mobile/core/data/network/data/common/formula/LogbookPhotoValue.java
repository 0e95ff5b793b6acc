/*
 * Wraps a list of LogbookPhotoData entries under the JSON key "value", passing equality, hashing
 * and printing on to that list.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LogbookPhotoValue {
    @SerializedName("value")
    private final List<LogbookPhotoData> value;

    public LogbookPhotoValue(ArrayList<LogbookPhotoData> value) {
        // The caller's ArrayList is kept by reference, so any change to it later also changes this
        // wrapper's equality and hash.
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LogbookPhotoValue)) {
            return false;
        }

        LogbookPhotoValue logbookPhotoValue = (LogbookPhotoValue) obj;
        return Intrinsics.areEqual(this.value, logbookPhotoValue.value);
    }

    @Override
    public int hashCode() {
        // List.hashCode depends on element order and each element's hashCode. A null list hashes
        // to 0 and an empty list to 1.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("LogbookPhotoValue(value=").append(this.value).append(")").toString();
    }
}
