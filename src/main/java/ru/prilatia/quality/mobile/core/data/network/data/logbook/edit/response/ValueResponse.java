/*
 * Groups every possible typed value of a field into one object, with one nullable slot per JSON
 * key: text, double, datetime, int, bool, photo, list, formula, timer and signature. All slots are
 * final and set once through the constructor, so changing a value means building a new instance;
 * copyWithDateTime does this for the date-time slot. Equality, hashing and toString cover all ten
 * slots in declaration order.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ValueResponse {
    public static final int $stable = 0;
    /**
     * Each field maps to the JSON key in its annotation. The keys "double" and "int" are Java
     * keywords, so those fields are named doubleValue and intValue.
     */
    @SerializedName("text")
    private final ValueTextResponse text;
    @SerializedName("double")
    private final ValueDoubleResponse doubleValue;
    @SerializedName("datetime")
    private final ValueDateTimeResponse dateTime;
    @SerializedName("int")
    private final ValueIntResponse intValue;
    @SerializedName("bool")
    private final ValueBooleanResponse bool;
    @SerializedName("photo")
    private final ValuePhotoResponse photo;
    @SerializedName("list")
    private final ValueListResponse list;
    @SerializedName("formula")
    private final FormulaResponse formula;
    @SerializedName("timer")
    private final TimerResponse timer;
    @SerializedName("signature")
    private final SignatureResponse signature;

    /**
     * Every parameter has a distinct type, so swapping two arguments fails to compile. Any slot
     * may be null.
     */
    public ValueResponse(ValueTextResponse text, ValueDoubleResponse doubleValue, ValueDateTimeResponse dateTime,
                         ValueIntResponse intValue, ValueBooleanResponse bool, ValuePhotoResponse photo,
                         ValueListResponse list, FormulaResponse formula, TimerResponse timer,
                         SignatureResponse signature) {
        this.text = text;
        this.doubleValue = doubleValue;
        this.dateTime = dateTime;
        this.intValue = intValue;
        this.bool = bool;
        this.photo = photo;
        this.list = list;
        this.formula = formula;
        this.timer = timer;
        this.signature = signature;
    }

    /**
     * Builds a new response that keeps nine slots of response and replaces only the date-time slot
     * with dateTime. The original is left unchanged because its fields are final. Passing null for
     * dateTime leaves that slot empty in the copy. The copy holds the same nested objects as the
     * original rather than duplicates.
     */
    public static ValueResponse copyWithDateTime(ValueResponse response, ValueDateTimeResponse dateTime) {
        ValueTextResponse text = response.getText();
        ValueDoubleResponse aDouble = response.getDouble();
        ValueIntResponse anInt = response.getInt();
        ValueBooleanResponse bool = response.getBool();
        ValuePhotoResponse photo = response.getPhoto();
        ValueListResponse list = response.getList();
        // Arguments follow the constructor order: text, double, datetime, int, bool, photo, list,
        // formula, timer, signature. The new date-time goes in the third position.
        return new ValueResponse(text, aDouble, dateTime, anInt, bool, photo, list, response.getFormula(), response.getTimer(), response.getSignature());
    }

    public final ValueBooleanResponse getBool() {
        return this.bool;
    }

    public final ValueDateTimeResponse getDateTime() {
        return this.dateTime;
    }

    public final ValueDoubleResponse getDouble() {
        return this.doubleValue;
    }

    public final FormulaResponse getFormula() {
        return this.formula;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueResponse)) {
            return false;
        }
        ValueResponse valueResponse = (ValueResponse) other;
        // Two responses are equal only if all ten slots match pairwise, with null matching null.
        // Each nested comparison uses that holder type's own equals.
        return Intrinsics.areEqual(this.text, valueResponse.text) && Intrinsics.areEqual(this.doubleValue, valueResponse.doubleValue) && Intrinsics.areEqual(this.dateTime, valueResponse.dateTime) && Intrinsics.areEqual(this.intValue, valueResponse.intValue) && Intrinsics.areEqual(this.bool, valueResponse.bool) && Intrinsics.areEqual(this.photo, valueResponse.photo) && Intrinsics.areEqual(this.list, valueResponse.list) && Intrinsics.areEqual(this.formula, valueResponse.formula) && Intrinsics.areEqual(this.timer, valueResponse.timer) && Intrinsics.areEqual(this.signature, valueResponse.signature);
    }

    public final ValueIntResponse getInt() {
        return this.intValue;
    }

    public final ValueListResponse getList() {
        return this.list;
    }

    public final ValuePhotoResponse getPhoto() {
        return this.photo;
    }

    @Override
    public int hashCode() {
        // Each slot adds 0 when null, and the running total is multiplied by 31 before the next
        // slot is added. An instance with every slot null therefore hashes to 0.
        return ((((((((((((((((((this.text == null ? 0 : this.text.hashCode()) * 31) + (this.doubleValue == null ? 0 : this.doubleValue.hashCode())) * 31) + (this.dateTime == null ? 0 : this.dateTime.hashCode())) * 31) + (this.intValue == null ? 0 : this.intValue.hashCode())) * 31) + (this.bool == null ? 0 : this.bool.hashCode())) * 31) + (this.photo == null ? 0 : this.photo.hashCode())) * 31) + (this.list == null ? 0 : this.list.hashCode())) * 31) + (this.formula == null ? 0 : this.formula.hashCode())) * 31) + (this.timer == null ? 0 : this.timer.hashCode())) * 31) + (this.signature == null ? 0 : this.signature.hashCode());
    }

    public final SignatureResponse getSignature() {
        return this.signature;
    }

    public final ValueTextResponse getText() {
        return this.text;
    }

    public final TimerResponse getTimer() {
        return this.timer;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ValueResponse(text=");
        sb.append(this.text);
        // The labels use the JSON key names double and int rather than the Java field names.
        sb.append(", double=");
        sb.append(this.doubleValue);
        sb.append(", dateTime=");
        sb.append(this.dateTime);
        sb.append(", int=");
        sb.append(this.intValue);
        sb.append(", bool=");
        sb.append(this.bool);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", list=");
        sb.append(this.list);
        sb.append(", formula=");
        sb.append(this.formula);
        sb.append(", timer=");
        sb.append(this.timer);
        sb.append(", signature=");
        sb.append(this.signature);
        sb.append(")");
        return sb.toString();
    }
}
