/*
 * Builds the JSON body that posts filled-in checklist values: PostCheckDataRequest wraps a list of
 * CheckValue, each CheckValue wraps one FieldValue, whose FieldValueValue has nine typed slots,
 * and most slot classes wrap a single "value" key. Every field in every class is final and set
 * only by a constructor, and Gson turns the tree into nested objects named by the @SerializedName
 * keys, for example
 * {"values":[{"fieldValue":{"id":...,"type":...,"value":{"text":{"value":...}}},"comment":...,"photos":[...]}]}.
 * Each equals is null-safe through Intrinsics.areEqual, but several hashCode methods call hashCode
 * on fields directly, so those fields must be non-null before an object is hashed.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Request body listing check values under "values". Each CheckValue pairs one FieldValue with a
 * comment, an optional corrective action and a list of photo strings.
 */
public final class PostCheckDataRequest {
    public static final int $stable = 8;
    @SerializedName("values")
    private final List<CheckValue> values;

    /**
     * Wraps a nullable Boolean under "value"; a null value hashes to 0, and two BoolValues holding
     * null are equal.
     */
    public static final class BoolValue {
        public static final int $stable = 0;
        @SerializedName("value")
        private final Boolean value;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BoolValue)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((BoolValue) obj).value);
        }

        @Override
        public final int hashCode() {
            Boolean value = this.value;
            if (value == null) {
                return 0;
            }
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "BoolValue(value=" + this.value + ")";
        }

        public BoolValue(Boolean value) {
            this.value = value;
        }
    }

    public static final class CheckValue {
        public static final int $stable = 0;
        /**
         * This key is camelCase "fieldValue", unlike the snake_case keys around it; the serialized
         * name, not the Java field name, decides the JSON key, so renaming the field leaves the
         * wire format unchanged while editing the annotation changes it.
         */
        @SerializedName("fieldValue")
        private final FieldValue fieldValue;
        @SerializedName("comment")
        private final String comment;
        @SerializedName("corrective_action")
        private final CorrectiveAction correctiveAction;
        /**
         * These photos are plain strings, while CorrectiveAction.photos holds PhotoItem objects
         * that serialize as {"id": ...}.
         */
        @SerializedName("photos")
        private final List<String> photos;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckValue)) {
                return false;
            }
            CheckValue checkValue = (CheckValue) obj;
            // photos is compared with List.equals, so the same photo strings in another order make
            // the two values unequal.
            return Intrinsics.areEqual(this.fieldValue, checkValue.fieldValue) && Intrinsics.areEqual(this.comment, checkValue.comment) && Intrinsics.areEqual(this.correctiveAction, checkValue.correctiveAction) && Intrinsics.areEqual(this.photos, checkValue.photos);
        }

        @Override
        public final int hashCode() {
            // Calls hashCode on fieldValue and photos directly, so both must be non-null. comment
            // goes through java.util.Objects.hashCode instead.
            int hashCode = this.fieldValue.hashCode() * 31;
            // correctiveAction also goes through Objects.hashCode, which gives 0 for the null that
            // the constructor allows.
            return ((hashCode + java.util.Objects.hashCode(this.comment)) * 31 + java.util.Objects.hashCode(this.correctiveAction)) * 31 + this.photos.hashCode();
        }

        @Override
        public final String toString() {
            return "CheckValue(fieldValue=" + this.fieldValue + ", comment=" + this.comment + ", correctiveAction=" + this.correctiveAction + ", photos=" + this.photos + ")";
        }

        /**
         * correctiveAction may be null, and is then left out of the JSON.
         */
        public CheckValue(FieldValue fieldValue, String comment, CorrectiveAction correctiveAction, List<String> photos) {
            // No argument is checked here; fieldValue and photos must still be non-null before
            // hashing, while comment and correctiveAction may stay null.
            this.fieldValue = fieldValue;
            this.comment = comment;
            this.correctiveAction = correctiveAction;
            this.photos = photos;
        }
    }

    /**
     * The corrective action saved with a check value: title, deadline and text, photos, and the ids
     * of the responsible and notified employee positions.
     */
    public static final class CorrectiveAction {
        public static final int $stable = 8;
        @SerializedName("title")
        private final String title;
        @SerializedName("deadline")
        private final String deadline;
        @SerializedName("text")
        private final String text;
        @SerializedName("photos")
        private final List<PhotoItem> photos;
        /**
         * Both position lists serialize as JSON arrays of strings, and their order counts in
         * equals.
         */
        @SerializedName("responsible_employee_positions")
        private final List<String> responsibleEmployeePositions;
        @SerializedName("notification_employee_positions")
        private final List<String> notificationEmployeePositions;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CorrectiveAction)) {
                return false;
            }
            CorrectiveAction other = (CorrectiveAction) obj;
            return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.deadline, other.deadline) && Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.photos, other.photos) && Intrinsics.areEqual(this.responsibleEmployeePositions, other.responsibleEmployeePositions) && Intrinsics.areEqual(this.notificationEmployeePositions, other.notificationEmployeePositions);
        }

        @Override
        public final int hashCode() {
            // Objects.hash is null-safe for all six fields, so this hash needs no field non-null;
            // it folds from a start of 1, so with every field null it gives 31^6 = 887503681, not
            // 0, and it still agrees with equals.
            return java.util.Objects.hash(this.title, this.deadline, this.text, this.photos, this.responsibleEmployeePositions, this.notificationEmployeePositions);
        }

        @Override
        public final String toString() {
            return "CorrectiveAction(title=" + this.title + ", deadline=" + this.deadline + ", text=" + this.text + ", photos=" + this.photos + ", responsibleEmployeePositions=" + this.responsibleEmployeePositions + ", notificationEmployeePositions=" + this.notificationEmployeePositions + ")";
        }

        /**
         * The lists are stored as passed, not copied, so later changes to them show through this
         * object.
         */
        public CorrectiveAction(String title, String deadline, String text, List<PhotoItem> photos, List<String> responsibleEmployeePositions, List<String> notificationEmployeePositions) {
            this.title = title;
            this.deadline = deadline;
            this.text = text;
            this.photos = photos;
            this.responsibleEmployeePositions = responsibleEmployeePositions;
            this.notificationEmployeePositions = notificationEmployeePositions;
        }
    }

    /**
     * Carries the date-time as a string under "value"; nothing here parses it or checks its
     * format.
     */
    public static final class DateTimeValue {
        public static final int $stable = 0;
        @SerializedName("value")
        private final String value;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DateTimeValue)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((DateTimeValue) obj).value);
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
            return "DateTimeValue(value=" + this.value + ")";
        }

        public DateTimeValue(String value) {
            this.value = value;
        }
    }

    /**
     * Equality goes through Double.equals, so 0.0 and -0.0 differ and NaN equals NaN.
     */
    public static final class DoubleValue {
        public static final int $stable = 0;
        @SerializedName("value")
        private final Double value;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DoubleValue)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((DoubleValue) obj).value);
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
            return "DoubleValue(value=" + this.value + ")";
        }

        public DoubleValue(Double value) {
            this.value = value;
        }
    }

    /**
     * Names the answered field by id and type and carries its answer in value; type and the filled
     * slot of value are stored as given, so the caller must keep them in agreement.
     */
    public static final class FieldValue {
        public static final int $stable = 0;
        @SerializedName("id")
        private final String id;
        @SerializedName("type")
        private final String type;
        @SerializedName("value")
        private final FieldValueValue value;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FieldValue)) {
                return false;
            }
            FieldValue fieldValue = (FieldValue) obj;
            return Intrinsics.areEqual(this.id, fieldValue.id) && Intrinsics.areEqual(this.type, fieldValue.type) && Intrinsics.areEqual(this.value, fieldValue.value);
        }

        @Override
        public final int hashCode() {
            // Calls hashCode on id and value directly, so both must be non-null. type goes through
            // java.util.Objects.hashCode instead.
            int hashCode = this.id.hashCode() * 31;
            return (hashCode + java.util.Objects.hashCode(this.type)) * 31 + this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "FieldValue(id=" + this.id + ", type=" + this.type + ", value=" + this.value + ")";
        }

        /**
         * The answer is stored in the field value and serialized as "value", so the path in the
         * JSON reads fieldValue.value.<slot>.value.
         */
        public FieldValue(String id, String type, FieldValueValue fieldValueValue) {
            this.id = id;
            this.type = type;
            this.value = fieldValueValue;
        }
    }

    /**
     * One slot per answer kind; a field's answer goes in the slot of its kind, for example a
     * number in "double", and under Gson's default of skipping nulls any slot left null is dropped
     * from the JSON.
     */
    public static final class FieldValueValue {
        public static final int $stable = 0;
        @SerializedName("text")
        private final TextValue text;
        @SerializedName("int")
        private final IntValue intValue;
        @SerializedName("double")
        private final DoubleValue doubleValue;
        @SerializedName("photo")
        private final PhotoValue photo;
        @SerializedName("list")
        private final ListValue list;
        @SerializedName("datetime")
        private final DateTimeValue datetime;
        @SerializedName("bool")
        private final BoolValue bool;
        @SerializedName("formula")
        private final FormulaValue formula;
        @SerializedName("timer")
        private final TimerValue timer;

        public FieldValueValue() {
            // 511 is 1 + 2 + 4 + ... + 256, all nine mask bits, so every slot ends up null.
            this((TextValue) null, (IntValue) null, (DoubleValue) null, (PhotoValue) null, (ListValue) null, (DateTimeValue) null, (BoolValue) null, (FormulaValue) null, (TimerValue) null, 511);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FieldValueValue)) {
                return false;
            }
            FieldValueValue fieldValueValue = (FieldValueValue) obj;
            // All nine slots are compared, so two holders with the same text but different timer
            // slots are not equal.
            return Intrinsics.areEqual(this.text, fieldValueValue.text) && Intrinsics.areEqual(this.intValue, fieldValueValue.intValue) && Intrinsics.areEqual(this.doubleValue, fieldValueValue.doubleValue) && Intrinsics.areEqual(this.photo, fieldValueValue.photo) && Intrinsics.areEqual(this.list, fieldValueValue.list) && Intrinsics.areEqual(this.datetime, fieldValueValue.datetime) && Intrinsics.areEqual(this.bool, fieldValueValue.bool) && Intrinsics.areEqual(this.formula, fieldValueValue.formula) && Intrinsics.areEqual(this.timer, fieldValueValue.timer);
        }

        @Override
        public final int hashCode() {
            // Null slots count as 0 in the 31-based fold, so a holder with every slot null hashes
            // to 0; with only bool set the result is bool.hashCode() * 961, since bool sits two
            // steps before the end, and for a true BoolValue that is 1231 * 961 = 1182991.
            return ((((((((this.text == null ? 0 : this.text.hashCode()) * 31
                    + (this.intValue == null ? 0 : this.intValue.hashCode())) * 31
                    + (this.doubleValue == null ? 0 : this.doubleValue.hashCode())) * 31
                    + (this.photo == null ? 0 : this.photo.hashCode())) * 31
                    + (this.list == null ? 0 : this.list.hashCode())) * 31
                    + (this.datetime == null ? 0 : this.datetime.hashCode())) * 31
                    + (this.bool == null ? 0 : this.bool.hashCode())) * 31
                    + (this.formula == null ? 0 : this.formula.hashCode())) * 31
                    + (this.timer != null ? this.timer.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "FieldValueValue(text=" + this.text + ", intValue=" + this.intValue + ", doubleValue=" + this.doubleValue + ", photo=" + this.photo + ", list=" + this.list + ", datetime=" + this.datetime + ", bool=" + this.bool + ", formula=" + this.formula + ", timer=" + this.timer + ")";
        }

        // Each set bit of mask leaves the matching argument (in parameter order) null.
        public FieldValueValue(TextValue text, IntValue intValue, DoubleValue doubleValue, PhotoValue photo, ListValue list, DateTimeValue datetime, BoolValue bool, FormulaValue formula, TimerValue timer, int mask) {
            // Example: mask 510 (every bit but 1) keeps only text, and mask 0 keeps every argument
            // as given.
            this.text = (mask & 1) != 0 ? null : text;
            this.intValue = (mask & 2) != 0 ? null : intValue;
            this.doubleValue = (mask & 4) != 0 ? null : doubleValue;
            this.photo = (mask & 8) != 0 ? null : photo;
            this.list = (mask & 16) != 0 ? null : list;
            this.datetime = (mask & 32) != 0 ? null : datetime;
            this.bool = (mask & 64) != 0 ? null : bool;
            this.formula = (mask & 128) != 0 ? null : formula;
            this.timer = (mask & 256) != 0 ? null : timer;
        }
    }

    /**
     * Same shape as DoubleValue, a nullable Double under "value", but it fills the "formula" slot
     * of FieldValueValue.
     */
    public static final class FormulaValue {
        public static final int $stable = 0;
        @SerializedName("value")
        private final Double value;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FormulaValue)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((FormulaValue) obj).value);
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
            return "FormulaValue(value=" + this.value + ")";
        }

        public FormulaValue(Double value) {
            this.value = value;
        }
    }

    /**
     * Holds the integer as a String, so Gson writes it as a JSON string such as "5" rather than a
     * bare number; nothing here checks that it parses.
     */
    public static final class IntValue {
        public static final int $stable = 0;
        @SerializedName("value")
        private final String value;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IntValue)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((IntValue) obj).value);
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
            return "IntValue(value=" + this.value + ")";
        }

        public IntValue(String value) {
            this.value = value;
        }
    }

    /**
     * One chosen list entry, given by id and name; equals accepts nulls, but hashCode calls both
     * fields directly, so neither may be null there.
     */
    public static final class ListItem {
        public static final int $stable = 0;
        @SerializedName("id")
        private final String id;
        @SerializedName("name")
        private final String name;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListItem)) {
                return false;
            }
            ListItem listItem = (ListItem) obj;
            return Intrinsics.areEqual(this.id, listItem.id) && Intrinsics.areEqual(this.name, listItem.name);
        }

        @Override
        public final int hashCode() {
            // For id "a" and name "b" the result is 97 * 31 + 98 = 3105.
            return (this.id.hashCode() * 31) + this.name.hashCode();
        }

        @Override
        public final String toString() {
            return "ListItem(id=" + this.id + ", name=" + this.name + ")";
        }

        public ListItem(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * The constructor takes only an ArrayList, though the field is typed List; value must be
     * non-null for hashCode, and List.equals makes the same items in another order unequal.
     */
    public static final class ListValue {
        public static final int $stable = 8;
        @SerializedName("value")
        private final List<ListItem> value;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListValue)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((ListValue) obj).value);
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "ListValue(value=" + this.value + ")";
        }

        public ListValue(ArrayList<ListItem> value) {
            this.value = value;
        }
    }

    /**
     * A photo given by id alone and serialized as {"id": ...}; both PhotoValue and
     * CorrectiveAction.photos use it, and its hashCode needs id non-null.
     */
    public static final class PhotoItem {
        public static final int $stable = 0;
        @SerializedName("id")
        private final String id;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PhotoItem)) {
                return false;
            }
            return Intrinsics.areEqual(this.id, ((PhotoItem) obj).id);
        }

        @Override
        public final int hashCode() {
            return this.id.hashCode();
        }

        @Override
        public final String toString() {
            return "PhotoItem(id=" + this.id + ")";
        }

        public PhotoItem(String id) {
            this.id = id;
        }
    }

    /**
     * Photos answering a photo field, as a list of PhotoItem under "value"; as with ListValue, it
     * takes an ArrayList and its hashCode needs the list non-null.
     */
    public static final class PhotoValue {
        public static final int $stable = 8;
        @SerializedName("value")
        private final List<PhotoItem> value;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PhotoValue)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((PhotoValue) obj).value);
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "PhotoValue(value=" + this.value + ")";
        }

        public PhotoValue(ArrayList<PhotoItem> value) {
            this.value = value;
        }
    }

    /**
     * The only constructor takes value alone and sets entityId to null, so every TextValue built
     * here leaves out "entity_id" under Gson's default null skipping, and equality depends on
     * value only.
     */
    public static final class TextValue {
        public static final int $stable = 0;
        @SerializedName("value")
        private final String value;
        @SerializedName("entity_id")
        private final String entityId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TextValue)) {
                return false;
            }
            TextValue textValue = (TextValue) obj;
            return Intrinsics.areEqual(this.value, textValue.value) && Intrinsics.areEqual(this.entityId, textValue.entityId);
        }

        @Override
        public final int hashCode() {
            String value = this.value;
            int i = 0;
            // With entityId null this comes down to value.hashCode() * 31; for example, value "a"
            // gives 97 * 31 = 3007, and a null value gives 0.
            int hashCode = (value == null ? 0 : value.hashCode()) * 31;
            String entityId = this.entityId;
            if (entityId != null) {
                i = entityId.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final String toString() {
            return "TextValue(value=" + this.value + ", entityId=" + this.entityId + ")";
        }

        public TextValue(String value) {
            this.value = value;
            this.entityId = null;
        }
    }

    /**
     * The only constructor sets value to the empty string, so every TimerValue equals every other
     * and all hash alike, and value is never null here.
     */
    public static final class TimerValue {
        public static final int $stable = 0;
        @SerializedName("value")
        private final String value;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimerValue)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((TimerValue) obj).value);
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
            return "TimerValue(value=" + this.value + ")";
        }

        public TimerValue() {
            this.value = "";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostCheckDataRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.values, ((PostCheckDataRequest) obj).values);
    }

    @Override
    public final int hashCode() {
        // Requires values non-null; an empty list is allowed and hashes to 1, the List.hashCode of
        // no elements.
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "PostCheckDataRequest(values=" + this.values + ")";
    }

    /**
     * The list is kept as passed, not copied, so later changes to it show through this object's
     * equals, hashCode and toString.
     */
    public PostCheckDataRequest(ArrayList<CheckValue> values) {
        this.values = values;
    }
}
