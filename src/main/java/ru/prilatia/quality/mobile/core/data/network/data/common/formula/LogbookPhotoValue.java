package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Holds photo entries under "value". The caller's ArrayList is stored by reference, not copied, so
 * mutating it afterwards changes this object's equality and hash.
 */
public final class LogbookPhotoValue {
    @SerializedName("value")
    private final List<LogbookPhotoData> value;

    public LogbookPhotoValue(ArrayList<LogbookPhotoData> list) {
        this.value = list;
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
        List<LogbookPhotoData> list = this.value;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("LogbookPhotoValue(value=").append(this.value).append(")").toString();
    }
}
