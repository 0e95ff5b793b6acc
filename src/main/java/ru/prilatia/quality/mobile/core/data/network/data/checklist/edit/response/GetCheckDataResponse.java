/*
 * Models the JSON of one check as Gson reads it: a root holding a single Check, whose values list
 * pairs each CheckField with a comment, photo ids and corrective actions. A CheckField carries an
 * id, a type string and a CheckValueResponse, which has one nullable slot per kind of value (text,
 * double, datetime, int, bool, photo, list, formula, timer); slots whose keys are absent stay
 * null. Fields are filled by Gson from the @SerializedName keys, and the classes expose only
 * getters. Each class has a field-by-field equals, a hashCode built from the same fields in the
 * same order with multiplier 31, and a toString listing them; several hashCode methods dereference
 * fields directly and need them present, while equals accepts null anywhere through
 * Intrinsics.areEqual.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response;

import java.util.List;

import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.GetFieldCorrectiveActionResponse;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Root of the response, whose only content is the Check under the JSON key check.
 */
public final class GetCheckDataResponse {

    public static final int $stable = 8;

    @SerializedName("check")
    private Check check;

    /**
     * One check: its id and name, the template it was built from with that template's version, the
     * current stage id, and the per-field values read from the JSON key values into fields.
     */
    public static final class Check {

        public static final int $stable = 8;

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("template_id")
        private String templateId;

        /**
         * A primitive int, so a missing key leaves 0 rather than null, and equals compares it with
         * != instead of Intrinsics.areEqual.
         */
        @SerializedName("template_version")
        private int templateVersion;

        @SerializedName("values")
        private List<FieldValue> fields;

        @SerializedName("current_stage")
        private String currentStageId;

        public final String getCurrentStageId() {
            return this.currentStageId;
        }

        public final List<FieldValue> getFields() {
            return this.fields;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getTemplateId() {
            return this.templateId;
        }

        @Override // java.lang.Object
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Check)) {
                return false;
            }
            Check check = (Check) object;
            if (!Intrinsics.areEqual(this.id, check.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, check.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.templateId, check.templateId)) {
                return false;
            }
            if (this.templateVersion != check.templateVersion) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fields, check.fields)) {
                return false;
            }
            if (Intrinsics.areEqual(this.currentStageId, check.currentStageId)) {
                return true;
            }
            return false;
        }

        public final int getTemplateVersion() {
            return this.templateVersion;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // id is dereferenced and must be non-null; name and templateId go through
            // Objects.hashCode, so null adds 0. With id "a" (97) and the other two null this gives
            // ((97*31+0)*31+0)*31 = 2889727.
            int hash = ((this.id.hashCode() * 31 + java.util.Objects.hashCode(this.name)) * 31 + java.util.Objects.hashCode(this.templateId)) * 31;
            String stageId = this.currentStageId;
            // Objects.hashCode boxes the int version, and Integer.hashCode is the value itself, so
            // version 3 adds 3. Continuing the example with version 0 and null fields and stage:
            // 2889727*31*31 = 2777027647, which wraps in int arithmetic to -1517939649.
            return ((hash + java.util.Objects.hashCode(this.templateVersion)) * 31 + java.util.Objects.hashCode(this.fields)) * 31 + (stageId == null ? 0 : stageId.hashCode());
        }

        @Override // java.lang.Object
        public final String toString() {
            String templateId = this.templateId;
            StringBuilder builder = new StringBuilder("Check(id=").append(this.id).append(", name=").append(this.name).append(", templateId=");
            builder.append(templateId);
            builder.append(", templateVersion=");
            builder.append(this.templateVersion);
            builder.append(", fields=");
            builder.append(this.fields);
            builder.append(", currentStageId=");
            builder.append(this.currentStageId);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * One answered field: its id, a type string and the CheckValueResponse holding the value
     * itself.
     */
    public static final class CheckField {

        public static final int $stable = 0;

        @SerializedName("id")
        private String id;

        @SerializedName("type")
        private String type;

        @SerializedName("value")
        private CheckValueResponse value;

        public final String getId() {
            return this.id;
        }

        public final String getType() {
            return this.type;
        }

        public final CheckValueResponse getValue() {
            return this.value;
        }

        @Override // java.lang.Object
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof CheckField)) {
                return false;
            }
            CheckField checkField = (CheckField) object;
            if (!Intrinsics.areEqual(this.id, checkField.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, checkField.type)) {
                return false;
            }
            if (Intrinsics.areEqual(this.value, checkField.value)) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // value and id are dereferenced, so both must be non-null, while type may be null;
            // e.g. id "a" and type null give (97*31+0)*31 = 93217, plus the value's own hash.
            return this.value.hashCode() + (this.id.hashCode() * 31 + java.util.Objects.hashCode(this.type)) * 31;
        }

        @Override // java.lang.Object
        public final String toString() {
            CheckValueResponse checkValueResponse = this.value;
            StringBuilder builder = new StringBuilder("CheckField(id=").append(this.id).append(", type=").append(this.type).append(", value=");
            builder.append(checkValueResponse);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Holds one nullable slot per value kind, each under its own JSON key. Nothing here limits how
     * many slots are set; readers reach a slot through its getter and get null when the key was
     * absent.
     */
    public static final class CheckValueResponse {

        public static final int $stable = 0;

        @SerializedName("text")
        private ValueTextResponse text;

        @SerializedName("double")
        private ValueDoubleResponse double_;

        @SerializedName("datetime")
        private ValueDateTimeResponse dateTime;

        @SerializedName("int")
        private ValueIntResponse int_;

        @SerializedName("bool")
        private ValueBooleanResponse bool;

        @SerializedName("photo")
        private ValuePhotoResponse photo;

        @SerializedName("list")
        private ValueListResponse list;

        @SerializedName("formula")
        private FormulaResponse formula;

        @SerializedName("timer")
        private TimerResponse timer;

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

        @Override // java.lang.Object
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof CheckValueResponse)) {
                return false;
            }
            CheckValueResponse checkValueResponse = (CheckValueResponse) object;
            if (!Intrinsics.areEqual(this.text, checkValueResponse.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.double_, checkValueResponse.double_)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateTime, checkValueResponse.dateTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.int_, checkValueResponse.int_)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bool, checkValueResponse.bool)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photo, checkValueResponse.photo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.list, checkValueResponse.list)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.formula, checkValueResponse.formula)) {
                return false;
            }
            if (Intrinsics.areEqual(this.timer, checkValueResponse.timer)) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Starts at 0 so that a null timer adds nothing to the final sum.
            int timerHash = 0;
            ValueTextResponse valueTextResponse = this.text;
            // Every slot is null-checked before its own hashCode is called, so null adds 0; a
            // container with every slot null hashes to 0, and one with only timer set hashes to
            // exactly the timer's hash, because the zeros before it stay zero under each multiply.
            int hash = (valueTextResponse == null ? 0 : valueTextResponse.hashCode()) * 31;
            ValueDoubleResponse valueDoubleResponse = this.double_;
            hash = (hash + (valueDoubleResponse == null ? 0 : valueDoubleResponse.hashCode())) * 31;
            ValueDateTimeResponse valueDateTimeResponse = this.dateTime;
            hash = (hash + (valueDateTimeResponse == null ? 0 : valueDateTimeResponse.hashCode())) * 31;
            ValueIntResponse valueIntResponse = this.int_;
            hash = (hash + (valueIntResponse == null ? 0 : valueIntResponse.hashCode())) * 31;
            ValueBooleanResponse valueBooleanResponse = this.bool;
            hash = (hash + (valueBooleanResponse == null ? 0 : valueBooleanResponse.hashCode())) * 31;
            ValuePhotoResponse valuePhotoResponse = this.photo;
            hash = (hash + (valuePhotoResponse == null ? 0 : valuePhotoResponse.hashCode())) * 31;
            ValueListResponse valueListResponse = this.list;
            hash = (hash + (valueListResponse == null ? 0 : valueListResponse.hashCode())) * 31;
            FormulaResponse formulaResponse = this.formula;
            hash = (hash + (formulaResponse == null ? 0 : formulaResponse.hashCode())) * 31;
            TimerResponse timerResponse = this.timer;
            if (timerResponse != null) {
                timerHash = timerResponse.hashCode();
            }
            return hash + timerHash;
        }

        @Override // java.lang.Object
        public final String toString() {
            ValueTextResponse valueTextResponse = this.text;
            // The labels use the JSON key names double and int rather than the field names double_
            // and int_.
            return "CheckValueResponse(text=" + valueTextResponse + ", double=" + this.double_ + ", dateTime="
                    + this.dateTime + ", int=" + this.int_ + ", bool=" + this.bool
                    + ", photo=" + this.photo + ", list=" + this.list + ", formula=" + this.formula
                    + ", timer=" + this.timer + ")";
        }

        /**
         * Formula result, kept as a string under the key value; nothing here parses it into a
         * number.
         */
        public static final class FormulaResponse {

            public static final int $stable = 0;

            @SerializedName("value")
            private String value;

            public final String getValue() {
                return this.value;
            }

            @Override // java.lang.Object
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof FormulaResponse)) {
                    return false;
                }
                FormulaResponse formulaResponse = (FormulaResponse) object;
                if (Intrinsics.areEqual(this.value, formulaResponse.value)) {
                    return true;
                }
                return false;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                // value is dereferenced, so hashing needs it non-null, even though equals accepts
                // a null value.
                return this.value.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return new StringBuilder("FormulaResponse(value=").append(this.value).append(")").toString();
            }
        }

        /**
         * One photo reference in a photo slot, holding only an id; hashCode dereferences the id,
         * so it must be present.
         */
        public static final class PhotoDataResponse {

            public static final int $stable = 0;

            @SerializedName("id")
            private String id;

            public final String getId() {
                return this.id;
            }

            @Override // java.lang.Object
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof PhotoDataResponse)) {
                    return false;
                }
                PhotoDataResponse photoDataResponse = (PhotoDataResponse) object;
                if (Intrinsics.areEqual(this.id, photoDataResponse.id)) {
                    return true;
                }
                return false;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                return this.id.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return new StringBuilder("PhotoDataResponse(id=").append(this.id).append(")").toString();
            }
        }

        /**
         * Uses a boxed Boolean, so a missing value stays null and is kept apart from false.
         */
        public static final class ValueBooleanResponse {

            public static final int $stable = 0;

            @SerializedName("value")
            private Boolean value;

            public final Boolean getValue() {
                return this.value;
            }

            @Override // java.lang.Object
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ValueBooleanResponse)) {
                    return false;
                }
                ValueBooleanResponse valueBooleanResponse = (ValueBooleanResponse) object;
                if (Intrinsics.areEqual(this.value, valueBooleanResponse.value)) {
                    return true;
                }
                return false;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                // Boolean.hashCode gives 1231 for true and 1237 for false, and null is mapped to 0
                // here, so the three states hash differently.
                Boolean value = this.value;
                if (value == null) {
                    return 0;
                }
                return value.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return "ValueBooleanResponse(value=" + this.value + ")";
            }
        }

        /**
         * The date and time stay as the raw JSON string; nothing here parses or normalizes it, so
         * two strings for the same instant in different formats are not equal.
         */
        public static final class ValueDateTimeResponse {

            public static final int $stable = 0;

            @SerializedName("value")
            private String value;

            public final String getValue() {
                return this.value;
            }

            @Override // java.lang.Object
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ValueDateTimeResponse)) {
                    return false;
                }
                ValueDateTimeResponse valueDateTimeResponse = (ValueDateTimeResponse) object;
                if (Intrinsics.areEqual(this.value, valueDateTimeResponse.value)) {
                    return true;
                }
                return false;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                String text = this.value;
                if (text == null) {
                    return 0;
                }
                return text.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return new StringBuilder("ValueDateTimeResponse(value=").append(this.value).append(")").toString();
            }
        }

        /**
         * Compared through Double.equals, so NaN equals NaN while 0.0 and -0.0 differ, in line
         * with Double.hashCode.
         */
        public static final class ValueDoubleResponse {

            public static final int $stable = 0;

            @SerializedName("value")
            private Double value;

            public final Double getValue() {
                return this.value;
            }

            @Override // java.lang.Object
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ValueDoubleResponse)) {
                    return false;
                }
                ValueDoubleResponse valueDoubleResponse = (ValueDoubleResponse) object;
                if (Intrinsics.areEqual(this.value, valueDoubleResponse.value)) {
                    return true;
                }
                return false;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                Double value = this.value;
                if (value == null) {
                    return 0;
                }
                return value.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return "ValueDoubleResponse(value=" + this.value + ")";
            }
        }

        /**
         * Typed as String although the key is int; Gson's String adapter also accepts a JSON
         * number and keeps its literal text, so 42 arrives as "42", and "42" and "42.0" are
         * unequal.
         */
        public static final class ValueIntResponse {

            public static final int $stable = 0;

            @SerializedName("value")
            private String value;

            public final String getValue() {
                return this.value;
            }

            @Override // java.lang.Object
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ValueIntResponse)) {
                    return false;
                }
                ValueIntResponse valueIntResponse = (ValueIntResponse) object;
                if (Intrinsics.areEqual(this.value, valueIntResponse.value)) {
                    return true;
                }
                return false;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                String text = this.value;
                if (text == null) {
                    return 0;
                }
                return text.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return new StringBuilder("ValueIntResponse(value=").append(this.value).append(")").toString();
            }
        }

        /**
         * The chosen entries of a list field, each an id with a display name.
         */
        public static final class ValueListResponse {

            public static final int $stable = 8;

            @SerializedName("value")
            private List<Value> value;

            /**
             * One list entry; equals needs both id and name to match.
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

                @Override // java.lang.Object
                public final boolean equals(Object object) {
                    if (this == object) {
                        return true;
                    }
                    if (!(object instanceof Value)) {
                        return false;
                    }
                    Value value = (Value) object;
                    if (!Intrinsics.areEqual(this.id, value.id)) {
                        return false;
                    }
                    if (Intrinsics.areEqual(this.name, value.name)) {
                        return true;
                    }
                    return false;
                }

                @Override // java.lang.Object
                public final int hashCode() {
                    // id is dereferenced and must be non-null, while name may be null; e.g. id "a"
                    // and name null give 97*31 + 0 = 3007.
                    int hash = this.id.hashCode() * 31;
                    String name = this.name;
                    return hash + (name == null ? 0 : name.hashCode());
                }

                @Override // java.lang.Object
                public final String toString() {
                    return new StringBuilder("Value(id=").append(this.id).append(", name=").append(this.name).append(")").toString();
                }
            }

            public final List<Value> getValue() {
                return this.value;
            }

            @Override // java.lang.Object
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ValueListResponse)) {
                    return false;
                }
                ValueListResponse valueListResponse = (ValueListResponse) object;
                // Uses List.equals, so the same entries in a different order are not equal.
                if (Intrinsics.areEqual(this.value, valueListResponse.value)) {
                    return true;
                }
                return false;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                // The list is dereferenced and must be non-null; an empty list hashes to 1 under
                // the List.hashCode contract.
                return this.value.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return new StringBuilder("ValueListResponse(value=").append(this.value).append(")").toString();
            }
        }

        /**
         * Photo slot holding a list of PhotoDataResponse; hashCode needs the list non-null, and
         * List.hashCode then calls each element's hashCode, which in turn needs its id non-null.
         */
        public static final class ValuePhotoResponse {

            public static final int $stable = 8;

            @SerializedName("value")
            private List<PhotoDataResponse> value;

            public final List<PhotoDataResponse> getValue() {
                return this.value;
            }

            @Override // java.lang.Object
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ValuePhotoResponse)) {
                    return false;
                }
                ValuePhotoResponse valuePhotoResponse = (ValuePhotoResponse) object;
                if (Intrinsics.areEqual(this.value, valuePhotoResponse.value)) {
                    return true;
                }
                return false;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                return this.value.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return new StringBuilder("ValuePhotoResponse(value=").append(this.value).append(")").toString();
            }
        }

        /**
         * Text slot: the text itself plus an entityId, both optional.
         */
        public static final class ValueTextResponse {

            public static final int $stable = 0;

            @SerializedName("value")
            private String value;

            @SerializedName("entity_id")
            private String entityId;

            public final String getEntityId() {
                return this.entityId;
            }

            public final String getValue() {
                return this.value;
            }

            @Override // java.lang.Object
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ValueTextResponse)) {
                    return false;
                }
                ValueTextResponse valueTextResponse = (ValueTextResponse) object;
                if (!Intrinsics.areEqual(this.value, valueTextResponse.value)) {
                    return false;
                }
                if (Intrinsics.areEqual(this.entityId, valueTextResponse.entityId)) {
                    return true;
                }
                return false;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                String text = this.value;
                // Both fields are null-checked; e.g. value "a" and entityId null give 97*31 + 0 =
                // 3007.
                int hash = (text == null ? 0 : text.hashCode()) * 31;
                String entity = this.entityId;
                return hash + (entity != null ? entity.hashCode() : 0);
            }

            @Override // java.lang.Object
            public final String toString() {
                return new StringBuilder("ValueTextResponse(value=").append(this.value).append(", entityId=").append(this.entityId).append(")").toString();
            }
        }
    }

    /**
     * One entry of the check's values list: the CheckField under the camelCase key fieldValue, its
     * corrective actions, a comment and photos. Here photos is a plain list of strings, unlike the
     * PhotoDataResponse objects in a photo value slot.
     */
    public static final class FieldValue {

        public static final int $stable = 0;

        @SerializedName("fieldValue")
        private CheckField fieldValue;

        @SerializedName("corrective_actions")
        private List<GetFieldCorrectiveActionResponse.CorrectiveAction> correctiveActions;

        @SerializedName("comment")
        private String comment;

        @SerializedName("photos")
        private List<String> photos;

        public final String getComment() {
            return this.comment;
        }

        public final List<GetFieldCorrectiveActionResponse.CorrectiveAction> getCorrectiveActions() {
            return this.correctiveActions;
        }

        public final CheckField getFieldValue() {
            return this.fieldValue;
        }

        public final List<String> getPhotos() {
            return this.photos;
        }

        @Override // java.lang.Object
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof FieldValue)) {
                return false;
            }
            FieldValue fieldValue = (FieldValue) object;
            // Compares fieldValue, correctiveActions, comment and photos in that order; both lists
            // use List.equals, so order matters.
            if (!Intrinsics.areEqual(this.fieldValue, fieldValue.fieldValue)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.correctiveActions, fieldValue.correctiveActions)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.comment, fieldValue.comment)) {
                return false;
            }
            if (Intrinsics.areEqual(this.photos, fieldValue.photos)) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // fieldValue is dereferenced and must be non-null, while a null correctiveActions list
            // adds 0.
            int hash = (this.fieldValue.hashCode() * 31) + (this.correctiveActions == null ? 0 : this.correctiveActions.hashCode());
            // photos is dereferenced and must be non-null, while comment goes through
            // Objects.hashCode; photos is added last with no further multiply.
            return this.photos.hashCode() + (hash * 31 + java.util.Objects.hashCode(this.comment)) * 31;
        }

        @Override // java.lang.Object
        public final String toString() {
            CheckField checkField = this.fieldValue;
            return "FieldValue(fieldValue=" + checkField + ", correctiveActions=" + this.correctiveActions + ", comment="
                    + this.comment + ", photos=" + this.photos + ")";
        }
    }

    /**
     * Timer times are raw strings. hashCode dereferences startDatetime and duration, so both must
     * be present. The end and completed times go through java.util.Objects.hashCode instead.
     */
    public static final class TimerResponse {

        public static final int $stable = 0;

        @SerializedName("start_datetime")
        private String startDatetime;

        @SerializedName("end_datetime")
        private String endDatetime;

        @SerializedName("completed_datetime")
        private String completedDatetime;

        @SerializedName("duration")
        private Duration duration;

        /**
         * A length split into five optional unit counts with no conversion between units, so 60
         * minutes and 1 hour are different Durations.
         */
        public static final class Duration {

            public static final int $stable = 0;

            @SerializedName("minutes")
            private Integer minutes;

            @SerializedName("hours")
            private Integer hours;

            @SerializedName("days")
            private Integer days;

            @SerializedName("weeks")
            private Integer weeks;

            @SerializedName("months")
            private Integer months;

            public final Integer getDays() {
                return this.days;
            }

            public final Integer getHours() {
                return this.hours;
            }

            public final Integer getMinutes() {
                return this.minutes;
            }

            public final Integer getMonths() {
                return this.months;
            }

            public final Integer getWeeks() {
                return this.weeks;
            }

            @Override // java.lang.Object
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Duration)) {
                    return false;
                }
                Duration duration = (Duration) object;
                if (!Intrinsics.areEqual(this.minutes, duration.minutes)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.hours, duration.hours)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.days, duration.days)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.weeks, duration.weeks)) {
                    return false;
                }
                if (Intrinsics.areEqual(this.months, duration.months)) {
                    return true;
                }
                return false;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                // Each null unit adds 0, so a Duration with no units set hashes to 0; minutes 5
                // alone gives 5*31*31*31*31 = 4617605.
                Integer minutes = this.minutes;
                int hash = (minutes == null ? 0 : minutes.hashCode()) * 31;
                Integer hours = this.hours;
                hash = (hash + (hours == null ? 0 : hours.hashCode())) * 31;
                Integer days = this.days;
                hash = (hash + (days == null ? 0 : days.hashCode())) * 31;
                Integer weeks = this.weeks;
                hash = (hash + (weeks == null ? 0 : weeks.hashCode())) * 31;
                Integer months = this.months;
                return hash + (months != null ? months.hashCode() : 0);
            }

            @Override // java.lang.Object
            public final String toString() {
                return "Duration(minutes=" + this.minutes + ", hours=" + this.hours + ", days=" + this.days + ", weeks=" + this.weeks
                        + ", months=" + this.months + ")";
            }
        }

        @Override // java.lang.Object
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof TimerResponse)) {
                return false;
            }
            TimerResponse timerResponse = (TimerResponse) object;
            // Compares the three time strings as text and then the Duration, so the same instant
            // written two ways does not match.
            if (!Intrinsics.areEqual(this.startDatetime, timerResponse.startDatetime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.endDatetime, timerResponse.endDatetime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.completedDatetime, timerResponse.completedDatetime)) {
                return false;
            }
            if (Intrinsics.areEqual(this.duration, timerResponse.duration)) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // duration is added last without a further multiply.
            return this.duration.hashCode() + ((this.startDatetime.hashCode() * 31 + java.util.Objects.hashCode(this.endDatetime)) * 31 + java.util.Objects.hashCode(this.completedDatetime)) * 31;
        }

        @Override // java.lang.Object
        public final String toString() {
            StringBuilder builder = new StringBuilder("TimerResponse(startDatetime=").append(this.startDatetime).append(", endDatetime=").append(this.endDatetime).append(", completedDatetime=");
            builder.append(this.completedDatetime);
            builder.append(", duration=");
            builder.append(this.duration);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Returns null when the response had no check key.
     */
    public final Check getCheck() {
        return this.check;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GetCheckDataResponse)) {
            return false;
        }
        // Two responses are equal exactly when their Check objects are equal, with two null checks
        // counting as equal.
        if (Intrinsics.areEqual(this.check, ((GetCheckDataResponse) object).check)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // check is dereferenced, so hashing a response needs a check present.
        return this.check.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "GetCheckDataResponse(check=" + this.check + ")";
    }
}
