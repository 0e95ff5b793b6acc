/*
 * Gson reads a response of check field values into these nested immutable-looking value classes.
 * Each entry pairs a field (id, type and a typed value) with a comment, photo strings and
 * corrective actions. A CheckValueResponse carries one nullable slot per value kind, keyed by JSON
 * names such as "bool", "list" or "timer". Fields have no setters or constructors, so their
 * contents come only from deserialization. The equals, hashCode and toString methods give each
 * class value semantics over its fields, with the exceptions noted on the members.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.GetFieldCorrectiveActionResponse;

/**
 * Root of the response. Its only state is the list of field entries found under the "values" key.
 */
public final class GetCheckValuesForSyncResponse {
    public static final int $stable = 8;
    /**
     * Holds the entries in JSON array order. equals compares them element by element through
     * FieldValue.equals, so two responses whose entries are the same but in a different order are
     * not equal.
     */
    @SerializedName("values")
    private List<FieldValue> values;

    /**
     * One entry of the response. It holds the field and its typed value, plus a free-text comment,
     * photo strings and corrective actions attached to that field.
     */
    public static final class FieldValue {
        public static final int $stable = GetCheckDataResponse.TimerResponse.Duration.$stable;
        @SerializedName("comment")
        private String comment;
        @SerializedName("fieldValue")
        private CheckField fieldValue;
        @SerializedName("photos")
        private List<String> photos;
        /**
         * This list takes no part in equals, hashCode or toString. Two entries that differ only in
         * their corrective actions are therefore equal and hash alike.
         */
        @SerializedName("corrective_actions")
        private List<GetFieldCorrectiveActionResponse.CorrectiveAction> correctiveActions;

        public final String getComment() {
            return comment;
        }

        public final List<GetFieldCorrectiveActionResponse.CorrectiveAction> getCorrectiveActions() {
            return correctiveActions;
        }

        public final CheckField getFieldValue() {
            return fieldValue;
        }

        public final List<String> getPhotos() {
            return photos;
        }

        /**
         * Equality uses fieldValue, comment and photos. Intrinsics.areEqual treats two nulls as
         * equal, so a missing comment on both sides still matches.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FieldValue)) {
                return false;
            }
            FieldValue other = (FieldValue) obj;
            return Intrinsics.areEqual(this.fieldValue, other.fieldValue) && Intrinsics.areEqual(this.comment, other.comment) && Intrinsics.areEqual(this.photos, other.photos);
        }

        @Override
        public final int hashCode() {
            // Expands to fieldValue*961 + hash(comment)*31 + photos.hashCode(). Only the comment
            // may be null here; a null photos list or fieldValue throws NullPointerException. For
            // example, a fieldValue hash of 1, a null comment (0) and an empty photos list (List
            // hash 1) give 961 + 0 + 1 = 962.
            return this.photos.hashCode() + (this.fieldValue.hashCode() * 31 + java.util.Objects.hashCode(this.comment)) * 31;
        }

        @Override
        public final String toString() {
            // The output leaves out correctiveActions, in line with equals.
            return new StringBuilder("FieldValue(fieldValue=").append(this.fieldValue).append(", comment=")
                    .append(this.comment).append(", photos=").append(this.photos).append(")").toString();
        }
    }

    /**
     * Identifies the checklist field by id and type, and carries its value under the "value" key.
     */
    public static final class CheckField {
        public static final int $stable = GetCheckDataResponse.TimerResponse.Duration.$stable;
        @SerializedName("id")
        private String id;
        @SerializedName("type")
        private String type;
        /**
         * Which slots of this object are filled is decided by the JSON. This class does not check
         * the value against type.
         */
        @SerializedName("value")
        private CheckValueResponse value;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckField)) {
                return false;
            }
            CheckField checkField = (CheckField) obj;
            // Compares all three fields with null-safe equality. hashCode below covers the same
            // three fields, so the two stay consistent.
            return Intrinsics.areEqual(this.id, checkField.id) && Intrinsics.areEqual(this.type, checkField.type) && Intrinsics.areEqual(this.value, checkField.value);
        }

        public final String getId() {
            return this.id;
        }

        public final String getType() {
            return this.type;
        }

        public final CheckValueResponse getValue() {
            return this.value;
        }

        @Override
        public final int hashCode() {
            // Equals id*961 + hash(type)*31 + value.hashCode(). Here type may be null, but id and
            // value must not be. For instance, id "a" (97), a null type and a value hash of 0 give
            // 97*961 = 93217.
            return this.value.hashCode() + (this.id.hashCode() * 31 + java.util.Objects.hashCode(this.type)) * 31;
        }

        @Override
        public final String toString() {
            return new StringBuilder("CheckField(id=").append(this.id).append(", type=").append(this.type).append(", value=").append(this.value).append(")").toString();
        }
    }

    /**
     * A union-like holder with nine nullable slots, one per value kind. The class does not require
     * that exactly one slot is set, so equality and hashing take every slot into account.
     */
    public static final class CheckValueResponse {
        public static final int $stable = GetCheckDataResponse.TimerResponse.Duration.$stable;
        @SerializedName("bool")
        private ValueBooleanResponse bool;
        @SerializedName("datetime")
        private ValueDateTimeResponse dateTime;
        @SerializedName("double")
        private ValueDoubleResponse double_;
        @SerializedName("formula")
        private FormulaResponse formula;
        @SerializedName("int")
        private ValueIntResponse int_;
        @SerializedName("list")
        private ValueListResponse list;
        @SerializedName("photo")
        private ValuePhotoResponse photo;
        @SerializedName("text")
        private ValueTextResponse text;
        @SerializedName("timer")
        private TimerResponse timer;

        /**
         * Holds a formula value as a single string under "value".
         */
        public static final class FormulaResponse {
            public static final int $stable = 0;
            @SerializedName("value")
            private String value;

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof FormulaResponse) && Intrinsics.areEqual(this.value, ((FormulaResponse) obj).value);
            }

            public final String getValue() {
                return this.value;
            }

            @Override
            public final int hashCode() {
                // Uses the string's hash directly, so a null value throws here, even though equals
                // accepts null.
                return this.value.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("FormulaResponse(value=").append(this.value).append(")").toString();
            }
        }

        /**
         * Refers to one photo by its id string. The list in ValuePhotoResponse is made of these.
         */
        public static final class PhotoDataResponse {
            public static final int $stable = 0;
            @SerializedName("id")
            private String id;

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof PhotoDataResponse) && Intrinsics.areEqual(this.id, ((PhotoDataResponse) obj).id);
            }

            public final String getId() {
                return this.id;
            }

            @Override
            public final int hashCode() {
                // Requires a non-null id. Two photos with the same id are equal and hash alike.
                return this.id.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("PhotoDataResponse(id=").append(this.id).append(")").toString();
            }
        }

        /**
         * Holds the timer's start, end and completion times as raw strings, which are not parsed
         * here. The duration type is shared with GetCheckDataResponse.
         */
        public static final class TimerResponse {
            public static final int $stable = GetCheckDataResponse.TimerResponse.Duration.$stable;
            @SerializedName("completed_datetime")
            private String completedDatetime;
            /**
             * Timer equality depends on how GetCheckDataResponse.TimerResponse.Duration defines
             * equals.
             */
            @SerializedName("duration")
            private GetCheckDataResponse.TimerResponse.Duration duration;
            @SerializedName("end_datetime")
            private String endDatetime;
            @SerializedName("start_datetime")
            private String startDatetime;

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof TimerResponse)) {
                    return false;
                }
                TimerResponse timerResponse = (TimerResponse) obj;
                // All four fields must match. Each comparison is null-safe.
                return Intrinsics.areEqual(this.startDatetime, timerResponse.startDatetime) && Intrinsics.areEqual(this.endDatetime, timerResponse.endDatetime) && Intrinsics.areEqual(this.completedDatetime, timerResponse.completedDatetime) && Intrinsics.areEqual(this.duration, timerResponse.duration);
            }

            public final String getCompletedDatetime() {
                return this.completedDatetime;
            }

            public final GetCheckDataResponse.TimerResponse.Duration getDuration() {
                return this.duration;
            }

            public final String getEndDatetime() {
                return this.endDatetime;
            }

            public final String getStartDatetime() {
                return this.startDatetime;
            }

            @Override
            public final int hashCode() {
                // Works out to start*29791 + hash(end)*961 + hash(completed)*31 +
                // duration.hashCode(). End and completed may be null. A null startDatetime or
                // duration throws NullPointerException.
                return this.duration.hashCode() + ((this.startDatetime.hashCode() * 31 + java.util.Objects.hashCode(this.endDatetime)) * 31 + java.util.Objects.hashCode(this.completedDatetime)) * 31;
            }

            @Override
            public final String toString() {
                return new StringBuilder("TimerResponse(startDatetime=").append(this.startDatetime).append(", endDatetime=").append(this.endDatetime).append(", completedDatetime=").append(this.completedDatetime).append(", duration=").append(this.duration)
                        .append(")").toString();
            }
        }

        /**
         * Wraps a nullable Boolean, so "absent", true and false are three distinct states.
         */
        public static final class ValueBooleanResponse {
            public static final int $stable = 0;
            @SerializedName("value")
            private Boolean value;

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof ValueBooleanResponse) && Intrinsics.areEqual(this.value, ((ValueBooleanResponse) obj).value);
            }

            public final Boolean getValue() {
                return this.value;
            }

            @Override
            public final int hashCode() {
                // A null value hashes to 0. Otherwise Boolean.hashCode applies, which is 1231 for
                // true and 1237 for false.
                Boolean value = this.value;
                if (value == null) {
                    return 0;
                }
                return value.hashCode();
            }

            @Override
            public final String toString() {
                return "ValueBooleanResponse(value=" + this.value + ")";
            }
        }

        /**
         * Keeps the date-time as the received string, with no parsing or normalisation. Two values
         * for the same instant in different text forms are therefore unequal.
         */
        public static final class ValueDateTimeResponse {
            public static final int $stable = 0;
            @SerializedName("value")
            private String value;

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof ValueDateTimeResponse) && Intrinsics.areEqual(this.value, ((ValueDateTimeResponse) obj).value);
            }

            public final String getValue() {
                return this.value;
            }

            @Override
            public final int hashCode() {
                String value = this.value;
                if (value == null) {
                    return 0;
                }
                return value.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("ValueDateTimeResponse(value=").append(this.value).append(")").toString();
            }
        }

        /**
         * Wraps a nullable Double.
         */
        public static final class ValueDoubleResponse {
            public static final int $stable = 0;
            @SerializedName("value")
            private Double value;

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // areEqual uses Double.equals. Under it NaN equals NaN, but 0.0 and -0.0 are
                // different.
                return (obj instanceof ValueDoubleResponse) && Intrinsics.areEqual(this.value, ((ValueDoubleResponse) obj).value);
            }

            public final Double getValue() {
                return this.value;
            }

            @Override
            public final int hashCode() {
                Double value = this.value;
                if (value == null) {
                    return 0;
                }
                return value.hashCode();
            }

            @Override
            public final String toString() {
                return "ValueDoubleResponse(value=" + this.value + ")";
            }
        }

        /**
         * The integer value is stored as a String, so this class compares and hashes its text. "1"
         * and "01" differ.
         */
        public static final class ValueIntResponse {
            public static final int $stable = 0;
            @SerializedName("value")
            private String value;

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof ValueIntResponse) && Intrinsics.areEqual(this.value, ((ValueIntResponse) obj).value);
            }

            public final String getValue() {
                return this.value;
            }

            @Override
            public final int hashCode() {
                String value = this.value;
                if (value == null) {
                    return 0;
                }
                return value.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("ValueIntResponse(value=").append(this.value).append(")").toString();
            }
        }

        /**
         * A list-type answer. Its value is the selected options, each with an id and a name.
         */
        public static final class ValueListResponse {
            public static final int $stable = 8;
            @SerializedName("value")
            private List<Value> value;

            /**
             * One selectable option. It compares by both id and name.
             */
            public static final class Value {
                public static final int $stable = 0;
                @SerializedName("id")
                private String id;
                @SerializedName("name")
                private String name;

                public final String getId() {
                    return this.id;
                }

                public final String getName() {
                    return this.name;
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof Value)) {
                        return false;
                    }
                    Value other = (Value) obj;
                    return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name);
                }

                @Override
                public final int hashCode() {
                    // The name may be null and then counts as 0. A null id throws. For example, id
                    // "a" with a null name gives 97*31 + 0 = 3007.
                    return this.id.hashCode() * 31 + (this.name == null ? 0 : this.name.hashCode());
                }

                @Override
                public final String toString() {
                    return new StringBuilder("Value(id=").append(this.id).append(", name=").append(this.name).append(")").toString();
                }
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof ValueListResponse) && Intrinsics.areEqual(this.value, ((ValueListResponse) obj).value);
            }

            public final List<Value> getValue() {
                return this.value;
            }

            @Override
            public final int hashCode() {
                // List.hashCode depends on order and on each element, so the same options in a
                // different order hash differently. A null list throws.
                return this.value.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("ValueListResponse(value=").append(this.value).append(")").toString();
            }
        }

        /**
         * A photo-type answer, holding photo references as PhotoDataResponse objects.
         */
        public static final class ValuePhotoResponse {
            public static final int $stable = 8;
            @SerializedName("value")
            private List<PhotoDataResponse> value;

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof ValuePhotoResponse) && Intrinsics.areEqual(this.value, ((ValuePhotoResponse) obj).value);
            }

            public final List<PhotoDataResponse> getValue() {
                return this.value;
            }

            @Override
            public final int hashCode() {
                // Requires a non-null list. Each element's hash in turn requires a non-null id.
                return this.value.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("ValuePhotoResponse(value=").append(this.value).append(")").toString();
            }
        }

        /**
         * A text answer. It can carry an entity id under "entity_id" next to the text.
         */
        public static final class ValueTextResponse {
            public static final int $stable = 0;
            @SerializedName("entity_id")
            private String entityId;
            @SerializedName("value")
            private String value;

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ValueTextResponse)) {
                    return false;
                }
                ValueTextResponse valueTextResponse = (ValueTextResponse) obj;
                // Both the text and the entity id must match. For instance, the same text with a
                // different entity_id is not equal.
                return Intrinsics.areEqual(this.value, valueTextResponse.value) && Intrinsics.areEqual(this.entityId, valueTextResponse.entityId);
            }

            public final String getEntityId() {
                return this.entityId;
            }

            public final String getValue() {
                return this.value;
            }

            @Override
            public final int hashCode() {
                String value = this.value;
                int i = 0;
                // Both parts are null-safe. Text "a" (97) with a null entityId hashes to 97*31 + 0
                // = 3007.
                int hashCode = (value == null ? 0 : value.hashCode()) * 31;
                String entityId = this.entityId;
                if (entityId != null) {
                    i = entityId.hashCode();
                }
                return hashCode + i;
            }

            @Override
            public final String toString() {
                return new StringBuilder("ValueTextResponse(value=").append(this.value).append(", entityId=").append(this.entityId).append(")").toString();
            }
        }

        /**
         * Compares the slots in the order text, double, dateTime, int, bool, photo, list, formula,
         * timer. This is not their declaration order, but it matches hashCode and toString.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckValueResponse)) {
                return false;
            }
            CheckValueResponse checkValueResponse = (CheckValueResponse) obj;
            return Intrinsics.areEqual(this.text, checkValueResponse.text) && Intrinsics.areEqual(this.double_, checkValueResponse.double_) && Intrinsics.areEqual(this.dateTime, checkValueResponse.dateTime) && Intrinsics.areEqual(this.int_, checkValueResponse.int_) && Intrinsics.areEqual(this.bool, checkValueResponse.bool) && Intrinsics.areEqual(this.photo, checkValueResponse.photo) && Intrinsics.areEqual(this.list, checkValueResponse.list) && Intrinsics.areEqual(this.formula, checkValueResponse.formula) && Intrinsics.areEqual(this.timer, checkValueResponse.timer);
        }

        public final ValueBooleanResponse getBool() {
            return this.bool;
        }

        public final ValueDateTimeResponse getDateTime() {
            return this.dateTime;
        }

        public final ValueDoubleResponse getDouble() {
            return this.double_;
        }

        public final FormulaResponse getFormula() {
            return this.formula;
        }

        public final ValueIntResponse getInt() {
            return this.int_;
        }

        public final ValueListResponse getList() {
            return this.list;
        }

        public final ValuePhotoResponse getPhoto() {
            return this.photo;
        }

        public final ValueTextResponse getText() {
            return this.text;
        }

        public final TimerResponse getTimer() {
            return this.timer;
        }

        /**
         * Folds the nine slots with factor 31 in equals order, so text is weighted by 31^8 and
         * timer by 1. A null slot adds 0. With only bool set to true: 1231 * 31^4 = 1231 * 923521
         * = 1136854351, which still fits in an int. With more slots set, the sum overflows and
         * wraps, as Java int arithmetic does.
         */
        @Override
        public final int hashCode() {
            ValueTextResponse valueTextResponse = this.text;
            int i = 0;
            int hashCode = (valueTextResponse == null ? 0 : valueTextResponse.hashCode()) * 31;
            ValueDoubleResponse valueDoubleResponse = this.double_;
            int hashCode2 = (hashCode + (valueDoubleResponse == null ? 0 : valueDoubleResponse.hashCode())) * 31;
            ValueDateTimeResponse valueDateTimeResponse = this.dateTime;
            int hashCode3 = (hashCode2 + (valueDateTimeResponse == null ? 0 : valueDateTimeResponse.hashCode())) * 31;
            ValueIntResponse valueIntResponse = this.int_;
            int hashCode4 = (hashCode3 + (valueIntResponse == null ? 0 : valueIntResponse.hashCode())) * 31;
            ValueBooleanResponse valueBooleanResponse = this.bool;
            int hashCode5 = (hashCode4 + (valueBooleanResponse == null ? 0 : valueBooleanResponse.hashCode())) * 31;
            ValuePhotoResponse valuePhotoResponse = this.photo;
            int hashCode6 = (hashCode5 + (valuePhotoResponse == null ? 0 : valuePhotoResponse.hashCode())) * 31;
            ValueListResponse valueListResponse = this.list;
            int hashCode7 = (hashCode6 + (valueListResponse == null ? 0 : valueListResponse.hashCode())) * 31;
            FormulaResponse formulaResponse = this.formula;
            int hashCode8 = (hashCode7 + (formulaResponse == null ? 0 : formulaResponse.hashCode())) * 31;
            TimerResponse timerResponse = this.timer;
            if (timerResponse != null) {
                i = timerResponse.hashCode();
            }
            return hashCode8 + i;
        }

        @Override
        public final String toString() {
            // String concatenation prints unset slots as "null", so every kind always appears in
            // the output.
            return "CheckValueResponse(text=" + this.text + ", double=" + this.double_ + ", dateTime=" + this.dateTime + ", int="
                    + this.int_ + ", bool=" + this.bool + ", photo=" + this.photo + ", list=" + this.list + ", formula=" + this.formula
                    + ", timer=" + this.timer + ")";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Delegates to null-safe list equality on the entries.
        return (obj instanceof GetCheckValuesForSyncResponse) && Intrinsics.areEqual(this.values, ((GetCheckValuesForSyncResponse) obj).values);
    }

    /**
     * Returns the stored list itself. No copy is made here, so changes made through it affect this
     * object's equals and hashCode.
     */
    public final List<FieldValue> getValues() {
        return this.values;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null values list. A response whose "values" key is absent throws here.
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        // Entries are printed through FieldValue.toString, so their corrective actions do not
        // appear.
        return new StringBuilder("GetCheckValuesForSyncResponse(values=").append(this.values).append(")").toString();
    }
}
