/*
 * Holds one field value for a request body as ten optional, immutable slots, each written by Gson
 * under its own JSON key such as "text", "int" or "timer". A caller fills the slots it needs
 * through the masked constructor, while the no-argument constructor leaves every slot null.
 * Equality, hashing and the string form all walk the ten slots in the same declared order. Two
 * instances therefore match only when every slot matches, and null equals only null.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class FieldValueRequest {
    @SerializedName("text")
    private final LogbookTextValue text;

    /**
     * int and double are Java keywords, so these fields carry a trailing underscore while
     * SerializedName keeps the JSON keys "int" and "double".
     */
    @SerializedName("int")
    private final LogbookIntValue int_;

    @SerializedName("double")
    private final LogbookDoubleValue double_;

    @SerializedName("bool")
    private final LogbookBooleanValue bool;

    @SerializedName("datetime")
    private final LogbookDatetimeValue datetime;

    @SerializedName("photo")
    private final LogbookPhotoValue photo;

    @SerializedName("list")
    private final LogbookListValue list;

    @SerializedName("formula")
    private final LogbookFormulaValue formula;

    @SerializedName("timer")
    private final LogbookTimerValue timer;

    @SerializedName("signature")
    private final LogbookSignatureValue signature;

    public FieldValueRequest() {
        // 1023 is the ten low bits set (2^10 - 1), one bit per argument, so every slot is forced
        // to null.
        this(null, null, null, null, null, null, null, null, null, null, 1023);
    }

    // Each set bit of mask replaces the matching argument with null.
    public FieldValueRequest(LogbookTextValue logbookTextValue, LogbookIntValue logbookIntValue,
            LogbookDoubleValue logbookDoubleValue, LogbookBooleanValue logbookBooleanValue,
            LogbookDatetimeValue logbookDatetimeValue, LogbookPhotoValue logbookPhotoValue,
            LogbookListValue logbookListValue, LogbookFormulaValue logbookFormulaValue,
            LogbookTimerValue logbookTimerValue, LogbookSignatureValue logbookSignatureValue, int mask
    ) {
        // Bit values run 1, 2, 4 up to 512 in argument order. For example, mask 5 (1 + 4) nulls
        // text and double_ and keeps the other eight arguments as given, while mask 0 keeps all
        // ten. Bits above 512 are not tested.
        this.text = ((mask & 1) != 0) ? null : logbookTextValue;
        this.int_ = ((mask & 2) != 0) ? null : logbookIntValue;
        this.double_ = ((mask & 4) != 0) ? null : logbookDoubleValue;
        this.bool = ((mask & 8) != 0) ? null : logbookBooleanValue;
        this.datetime = ((mask & 16) != 0) ? null : logbookDatetimeValue;
        this.photo = ((mask & 32) != 0) ? null : logbookPhotoValue;
        this.list = ((mask & 64) != 0) ? null : logbookListValue;
        this.formula = ((mask & 128) != 0) ? null : logbookFormulaValue;
        this.timer = ((mask & 256) != 0) ? null : logbookTimerValue;
        this.signature = ((mask & 512) != 0) ? null : logbookSignatureValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FieldValueRequest)) {
            return false;
        }

        FieldValueRequest fieldValueRequest = (FieldValueRequest) obj;
        // Slots are compared one at a time with Intrinsics.areEqual, which treats two nulls as
        // equal and otherwise calls equals on this object's slot. The first mismatch returns false
        // without checking later slots.
        if (!Intrinsics.areEqual(this.text, fieldValueRequest.text)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.int_, fieldValueRequest.int_)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.double_, fieldValueRequest.double_)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.bool, fieldValueRequest.bool)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.datetime, fieldValueRequest.datetime)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.photo, fieldValueRequest.photo)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.list, fieldValueRequest.list)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.formula, fieldValueRequest.formula)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.timer, fieldValueRequest.timer)) {
            return false;
        }

        return Intrinsics.areEqual(this.signature, fieldValueRequest.signature);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the ten slots in declaration order, with a null slot counted
        // as 0. An instance with every slot null hashes to 0, and instances that are equal under
        // equals hash alike.
        int result = (this.text == null) ? 0 : this.text.hashCode();

        result = result * 31 + ((this.int_ == null) ? 0 : this.int_.hashCode());
        result = result * 31 + ((this.double_ == null) ? 0 : this.double_.hashCode());
        result = result * 31 + ((this.bool == null) ? 0 : this.bool.hashCode());
        result = result * 31 + ((this.datetime == null) ? 0 : this.datetime.hashCode());
        result = result * 31 + ((this.photo == null) ? 0 : this.photo.hashCode());
        result = result * 31 + ((this.list == null) ? 0 : this.list.hashCode());
        result = result * 31 + ((this.formula == null) ? 0 : this.formula.hashCode());
        result = result * 31 + ((this.timer == null) ? 0 : this.timer.hashCode());

        return result * 31 + ((this.signature != null) ? this.signature.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels use the JSON keys int and double rather than the field names int_ and double_.
        return "FieldValueRequest(text=" + this.text + ", int=" + this.int_ + ", double=" + this.double_ + ", bool=" + this.bool + ", datetime=" + this.datetime + ", photo=" + this.photo + ", list=" + this.list + ", formula=" + this.formula + ", timer=" + this.timer + ", signature=" + this.signature + ")";
    }
}
