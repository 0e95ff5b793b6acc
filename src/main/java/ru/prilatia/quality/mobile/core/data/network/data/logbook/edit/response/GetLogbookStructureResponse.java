/*
 * Maps the JSON body of a logbook structure reply onto plain Java objects for Gson. Gson builds
 * each object through its implicit no-argument constructor and fills the private fields by their
 * @SerializedName keys. The root object carries the logbook's identity, version, title and flags,
 * plus lists of fields, stages and permissions. Each LogbookField points to a Properties holder,
 * whose typed sub-objects keep per-type settings; formula settings nest further into FunctionCall,
 * Param, TimeDifference and PreviousEntry. No class has setters, and getters return the stored
 * objects and lists themselves. Every class defines equals, hashCode and toString over all of its
 * own fields.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Root object of the reply. A JSON key missing from the body leaves its field at the Java default:
 * strings, lists and objects stay null, version stays 0 and the three flags stay false.
 */
public final class GetLogbookStructureResponse {
    public static final int $stable = 0;
    /**
     * Identifier of the structure. hashCode calls id.hashCode() with no null check, so hashing a
     * root object requires id to have been present in the JSON.
     */
    @SerializedName("id")
    private String id;

    /**
     * Plain int, so a missing key reads as 0. equals compares it with != and hashCode feeds it
     * through Integer.hashCode, which for version 3 contributes exactly 3.
     */
    @SerializedName("version")
    private int version;

    /**
     * May be absent. equals compares it with Objects.equals, and hashCode maps null to 0, so a
     * reply without an autofill group still hashes.
     */
    @SerializedName("autofill_group_id")
    private String autofillGroupId;

    /**
     * Like id, hashed by calling title.hashCode() directly, so the key must be present before the
     * object is put in a hash-based collection.
     */
    @SerializedName("title")
    private String title;

    /**
     * Field definitions kept in JSON order. List equality is element by element, so two replies
     * with the same fields in a different order are not equal and usually hash differently.
     */
    @SerializedName("fields")
    private List<LogbookField> fields;

    /**
     * The wire key is with_stages while the getter is getHasStages, so a search by JSON key will
     * not find the Java name.
     */
    @SerializedName("with_stages")
    private boolean hasStages;

    @SerializedName("has_incomplete_stages")
    private boolean hasIncompleteStages;

    /**
     * Read through getCanFillFirstStage, which sits below equals in this class. The flag is
     * included in equals, hashCode and toString like the other two flags.
     */
    @SerializedName("can_fill_first_stage")
    private boolean canFillFirstStage;

    /**
     * The only list at the root that hashCode guards against null. A reply without a stages key
     * hashes, and two such replies compare equal through Objects.equals.
     */
    @SerializedName("stages")
    private List<StageInfo> stages;

    /**
     * hashCode calls permissions.hashCode() without a guard, so a reply lacking the permissions
     * key must not be hashed.
     */
    @SerializedName("permissions")
    private List<Permissions> permissions;

    /**
     * Kept as the raw JSON string. Nothing here parses it into a date or time type, and equality
     * is plain string equality.
     */
    @SerializedName("created_at")
    private String createdAt;


    /**
     * Represents the properties of the datetime field in the Logbook.
     *
     * @property onlyDate Flag describing whether there are only dates or times.
     */
    public static final class DateTimeProperties {
        public static final int $stable = 0;

        /**
         * A primitive boolean, so a missing only_date key reads as false rather than null.
         */
        @SerializedName("only_date")
        private boolean onlyDate;

        public final boolean getOnlyDate() {
            return onlyDate;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            // Identity short-cut first, then instanceof, which also yields false for a null
            // argument. The cast below is therefore always valid.
            if (this == other) return true;
            if (!(other instanceof DateTimeProperties)) return false;

            final DateTimeProperties otherDateTimeProperties = (DateTimeProperties) other;

            return onlyDate == otherDateTimeProperties.onlyDate;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states never
            // share a hash.
            return Boolean.hashCode(onlyDate);
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "DateTimeProperties(onlyDate=" + onlyDate + ")";
        }
    }

    /**
     * Represents the boolean field properties in the Logbook.
     *
     * @property trueTitle Text that reflect that condition is true.
     * @property falseTitle Text that reflect that condition is false.
     */
    public static final class BooleanProperties {
        public static final int $stable = 0;

        /**
         * Label for the true state. Both titles are plain strings taken from title_true and
         * title_false.
         */
        @SerializedName("title_true")
        private String trueTitle;

        @SerializedName("title_false")
        private String falseTitle;

        public final String getTrueTitle() {
            return trueTitle;
        }

        public final String getFalseTitle() {
            return falseTitle;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof BooleanProperties)) return false;

            final BooleanProperties otherBooleanProperties = (BooleanProperties) other;

            // Objects.equals lets two null titles match, so equals accepts objects that hashCode
            // below cannot hash.
            if (!Objects.equals(trueTitle, otherBooleanProperties.trueTitle)) return false;
            if (!Objects.equals(falseTitle, otherBooleanProperties.falseTitle)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            // Worked example: trueTitle "a" (hash 97) and falseTitle "b" (hash 98) give 31*97+98 =
            // 3105. Swapped titles give 31*98+97 = 3135, so the order of the titles matters. Both
            // titles must be non-null here.
            result = (31 * result) + trueTitle.hashCode();
            result = (31 * result) + falseTitle.hashCode();
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "BooleanProperties(trueTitle=" + trueTitle + ", falseTitle=" + falseTitle + ")";
        }
    }

    /**
     * Represents the timer field properties in the Logbook.
     *
     * @property action Timer action.
     * @property allowEarlyStageFilling Defines whether or not an employee with responsibility for the stage can
     * complete the stage early.
     */
    public static final class TimerProperties {
        public static final int $stable = 0;

        /**
         * Timer action kept as a raw string. hashCode dereferences it directly, so it must be
         * present before hashing.
         */
        @SerializedName(value = "action")
        private String action;

        /**
         * Boxed Boolean, so a missing key stays null instead of false. Callers of the getter must
         * handle null as a third state.
         */
        @SerializedName(value = "allow_early_stage_filling")
        private Boolean allowEarlyStageFilling;

        public final String getAction() {
            return action;
        }

        public final Boolean getAllowEarlyStageFilling() {
            return allowEarlyStageFilling;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TimerProperties)) return false;

            final TimerProperties otherTimerProperties = (TimerProperties) other;

            if (!Objects.equals(action, otherTimerProperties.action)) return false;
            if (!Objects.equals(allowEarlyStageFilling, otherTimerProperties.allowEarlyStageFilling)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            result = (31 * result) + action.hashCode();
            // Null maps to 0. With action "a" (97) and a null flag the result is 31*97 = 3007; a
            // true flag adds 1231, giving 4238.
            result = (31 * result) + (allowEarlyStageFilling == null ? 0 : allowEarlyStageFilling.hashCode());
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "TimerProperties(action=" + action + ", allowEarlyStageFilling=" + allowEarlyStageFilling + ")";
        }
    }


    /**
     * Represents the double field properties in the Logbook.
     *
     * @property decimalPlaces Number of fractional numbers.
     */
    public static final class DoubleProperties {
        public static final int $stable = 0;

        /**
         * Missing key reads as 0. Integer.hashCode returns the value itself, so decimalPlaces 2
         * hashes to 2.
         */
        @SerializedName("decimal_places")
        private int decimalPlaces;

        public final int getDecimalPlaces() {
            return decimalPlaces;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DoubleProperties)) return false;

            final DoubleProperties otherDoubleProperties = (DoubleProperties) other;

            return decimalPlaces == otherDoubleProperties.decimalPlaces;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            return Integer.hashCode(decimalPlaces);
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "DoubleProperties(decimalPlaces=" + decimalPlaces + ")";
        }
    }

    /**
     * Represents a datetime value in the Logbook.
     *
     * @property value Field the value is taken from.
     */
    public static final class DateTimeValue {
        public static final int $stable = 0;

        /**
         * Refers to the source field through a Param. The JSON key is value, and the nested object
         * carries field_id.
         */
        @SerializedName(value = "value")
        private Param value;

        public final Param getValue() {
            return value;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DateTimeValue)) return false;

            final DateTimeValue otherDateTimeValue = (DateTimeValue) other;

            if (!Objects.equals(value, otherDateTimeValue.value)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            // Starting from 0, the single step leaves exactly value.hashCode(). equals uses
            // Objects.equals, but this line needs value to be non-null.
            result = (31 * result) + value.hashCode();
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "DateTimeValue(value=" + value + ")";
        }
    }

    /**
     * Reference to a field in the Logbook.
     *
     * @property fieldId Field ID.
     */
    public static final class Param {
        public static final int $stable = 0;

        /**
         * Id of the referenced field, read from field_id. Param carries only this id, so two
         * Params are equal exactly when the ids match.
         */
        @SerializedName(value = "field_id")
        private String fieldId;

        public final String getFieldId() {
            return fieldId;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Param)) return false;

            final Param otherParam = (Param) other;

            if (!Objects.equals(fieldId, otherParam.fieldId)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            // 31*0 + h is just h, so fieldId "a" hashes to 97, the same as the string itself.
            result = (31 * result) + fieldId.hashCode();
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "Param(fieldId=" + fieldId + ")";
        }
    }

    /**
     * Represents the time between two datetime values in the Logbook.
     *
     * @property resultIn Name of the required time units.
     * @property values Datetime values.
     */
    public static final class TimeDifference {
        public static final int $stable = 8;

        /**
         * Target unit name kept as a raw string. It may be absent: equals uses Objects.equals and
         * hashCode maps null to 0.
         */
        @SerializedName(value = "result_in")
        private String resultIn;

        /**
         * Ordered datetime operands. List equality is positional, so swapping two values gives a
         * different TimeDifference.
         */
        @SerializedName(value = "values")
        private List<DateTimeValue> values;

        public final String getResultIn() {
            return resultIn;
        }

        public final List<DateTimeValue> getValues() {
            return values;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TimeDifference)) return false;

            final TimeDifference otherTimeDifference = (TimeDifference) other;

            // Checks values before resultIn, the reverse of the declaration order. Both must
            // match, so the order changes only which mismatch ends the check first.
            if (!Objects.equals(values, otherTimeDifference.values)) return false;
            if (!Objects.equals(resultIn, otherTimeDifference.resultIn)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            // Worked example: an empty values list hashes to 1 by the List contract; with a null
            // resultIn the result is 31*1+0 = 31. values itself must be non-null.
            result = (31 * result) + values.hashCode();
            result = (31 * result) + (resultIn == null ? 0 : resultIn.hashCode());
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "TimeDifference(values=" + values + ", resultIn=" + resultIn + ")";
        }
    }

    /**
     * Properties required for field functions in the Logbook.
     *
     * @property param Fields that can be used in formulas of type datetime.
     * @property timeDifference Time between two datetime values in the Logbook.
     * @property previousEntry Parameter determines whether to use values from the previous logbook entry or not.
     */
    public static final class FunctionCall {
        public static final int $stable = 8;

        /**
         * Each of the three parts may be missing. equals and hashCode handle null for every one of
         * them, so any combination is comparable.
         */
        @SerializedName(value = "param")
        private Param param;

        @SerializedName(value = "time_difference")
        private TimeDifference timeDifference;

        @SerializedName(value = "use_from_previous_entry")
        private PreviousEntry previousEntry;

        public final Param getParam() {
            return param;
        }

        public final TimeDifference getTimeDifference() {
            return timeDifference;
        }

        public final PreviousEntry getPreviousEntry() {
            return previousEntry;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FunctionCall)) return false;

            final FunctionCall otherFunctionCall = (FunctionCall) other;

            if (!Objects.equals(param, otherFunctionCall.param)) return false;
            if (!Objects.equals(timeDifference, otherFunctionCall.timeDifference)) return false;
            if (!Objects.equals(previousEntry, otherFunctionCall.previousEntry)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            // Every component is null-guarded, so a FunctionCall parsed from an empty JSON object
            // hashes to 0 and equals any other empty one.
            int result = 0;
            result = (31 * result) + (param == null ? 0 : param.hashCode());
            result = (31 * result) + (timeDifference == null ? 0 : timeDifference.hashCode());
            result = (31 * result) + (previousEntry == null ? 0 : previousEntry.hashCode());
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "FunctionCall(param=" + param + ", timeDifference=" + timeDifference + ", previousEntry=" + previousEntry + ")";
        }
    }

    /**
     * Parameter that determines whether to use the values from the previous logbook entry or not.
     *
     * @property fieldId Id of the field to get the value.
     * @property defaultValue Default value if not found in the previous entry.
     */
    public static final class PreviousEntry {
        public static final int $stable = 0;

        /**
         * Id of the field whose value is looked up, read from field_id. PreviousEntry exposes no
         * getters; its data is read only by equals, hashCode and toString here.
         */
        @SerializedName(value = "field_id")
        private String fieldId;

        /**
         * A primitive double, so a missing default_value reads as 0.0.
         */
        @SerializedName(value = "default_value")
        private double defaultValue;

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PreviousEntry)) return false;

            final PreviousEntry otherPreviousEntry = (PreviousEntry) other;

            if (!Objects.equals(fieldId, otherPreviousEntry.fieldId)) return false;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
            // agrees with Double.hashCode below, where plain == would not.
            if (java.lang.Double.compare(defaultValue, otherPreviousEntry.defaultValue) != 0) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            // fieldId is hashed without a guard, so it must be set before hashing even though
            // equals accepts null.
            result = (31 * result) + fieldId.hashCode();
            result = (31 * result) + Double.hashCode(defaultValue);
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "PreviousEntry(fieldId=" + fieldId + ", defaultValue=" + defaultValue + ")";
        }
    }

    /**
     * Represents the formula field properties in the Logbook.
     *
     * @property functionCalls Functions that can be applied to fields in a formula.
     * @property decimalPlaces Number of fractional numbers.
     */
    public static final class FormulaProperties {
        public static final int $stable = 8;

        /**
         * Named function calls keyed by string. Map equality ignores entry order and matches on
         * equal keys mapped to equal FunctionCall values.
         */
        @SerializedName(value = "function_calls")
        private Map<String, FunctionCall> functionCalls;

        @SerializedName(value = "decimal_places")
        private int decimalPlaces;

        public final Map<String, FunctionCall> getFunctionCalls() {
            return functionCalls;
        }

        public final int getDecimalPlaces() {
            return decimalPlaces;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FormulaProperties)) return false;

            final FormulaProperties otherFormulaProperties = (FormulaProperties) other;

            // The cheap int comparison runs before the map comparison, so differing precision
            // rejects a match without walking the map.
            if (decimalPlaces != otherFormulaProperties.decimalPlaces) return false;
            if (!Objects.equals(functionCalls, otherFormulaProperties.functionCalls)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            // Seeds the result with decimalPlaces instead of 0. With decimalPlaces 2 and an empty
            // map (hash 0) the result is 31*2+0 = 62.
            int result = Integer.hashCode(decimalPlaces);
            result = (31 * result) + functionCalls.hashCode();
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "FormulaProperties(decimalPlaces=" + decimalPlaces + ", functionCalls=" + functionCalls + ")";
        }
    }


    /**
     * Represents the list options in the Logbook field.
     *
     * @property id List item ID.
     * @property name List item name.
     * @property sortOrder List item order.
     */
    public static final class ListOptions {
        public static final int $stable = 0;

        @SerializedName(value = "id")
        private String id;

        @SerializedName(value = "name")
        private String name;

        /**
         * A long read from sort_order. Nothing here reorders options by it; the options list keeps
         * the order the JSON gave.
         */
        @SerializedName(value = "sort_order")
        private long sortOrder;

        public final String getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        public final long getSortOrder() {
            return sortOrder;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ListOptions)) return false;

            final ListOptions otherListOptions = (ListOptions) other;

            if (!Objects.equals(id, otherListOptions.id)) return false;
            if (!Objects.equals(name, otherListOptions.name)) return false;
            if (sortOrder != otherListOptions.sortOrder) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            result = (31 * result) + id.hashCode();
            result = (31 * result) + name.hashCode();
            // Long.hashCode XORs the high and low 32 bits, so a small value such as 5 hashes to 5.
            // Each of id and name must be non-null.
            result = (31 * result) + Long.hashCode(sortOrder);
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "ListOptions(id=" + id + ", name=" + name + ", sortOrder=" + sortOrder + ")";
        }
    }

    /**
     * Represents the list field properties in the Logbook.
     *
     * @property options Items in the list field.
     * @property multiple Flag selecting multiple values.
     */
    public static final class ListProperties {
        public static final int $stable = 8;

        /**
         * Selectable items in JSON order. hashCode dereferences the list directly, so a list field
         * without an options key cannot be hashed.
         */
        @SerializedName(value = "options")
        private List<ListOptions> options;

        /**
         * A primitive boolean, false when the key is missing. It is compared with != in equals.
         */
        @SerializedName(value = "multiple")
        private boolean multiple;

        public final List<ListOptions> getOptions() {
            return options;
        }

        public final boolean getMultiple() {
            return multiple;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ListProperties)) return false;

            final ListProperties otherListProperties = (ListProperties) other;

            if (!Objects.equals(options, otherListProperties.options)) return false;
            if (multiple != otherListProperties.multiple) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            result = (31 * result) + options.hashCode();
            result = (31 * result) + Boolean.hashCode(multiple);
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "ListProperties(options=" + options + ", multiple=" + multiple + ")";
        }
    }

    /**
     * Represents the photo field properties in the Logbook.
     *
     * @property canUseGallery Flag allowing photo selection from gallery.
     */
    public static final class PhotoProperties {
        public static final int $stable = 0;

        /**
         * A primitive boolean, false when can_use_gallery is absent.
         */
        @SerializedName(value = "can_use_gallery")
        private boolean canUseGallery;

        public final boolean getCanUseGallery() {
            return canUseGallery;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PhotoProperties)) return false;

            final PhotoProperties otherPhotoProperties = (PhotoProperties) other;

            return canUseGallery == otherPhotoProperties.canUseGallery;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            return Boolean.hashCode(canUseGallery);
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "PhotoProperties(canUseGallery=" + canUseGallery + ")";
        }
    }

    /**
     * Represents the signature field properties in the Logbook.
     *
     * @property allowFillByAnyEmployee Defines whether any employee may fill the signature field.
     */
    public static final class SignatureProperties {
        public static final int $stable = 0;

        /**
         * A primitive boolean, false when allow_fill_by_any_employee is absent.
         */
        @SerializedName(value = "allow_fill_by_any_employee")
        private boolean allowFillByAnyEmployee;

        public final boolean getAllowFillByAnyEmployee() {
            return allowFillByAnyEmployee;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SignatureProperties)) return false;

            final SignatureProperties otherSignatureProperties = (SignatureProperties) other;

            return allowFillByAnyEmployee == otherSignatureProperties.allowFillByAnyEmployee;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            return Boolean.hashCode(allowFillByAnyEmployee);
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "SignatureProperties(allowFillByAnyEmployee=" + allowFillByAnyEmployee + ")";
        }
    }

    /**
     * Different field properties in the Logbook.
     *
     * @property double Properties required for the double field in the Logbook.
     * @property bool Properties required for the boolean field in the Logbook.
     * @property photo Properties required for the photo field in the Logbook.
     * @property datetime Properties required for the datetime field in the Logbook.
     * @property list Properties required for the list field in the Logbook.
     * @property formula Properties required for the formula field in the Logbook.
     * @property timer Properties required for the timer field in the Logbook.
     * @property signature Properties required for the signature field in the Logbook.
     */
    public static final class Properties {
        public static final int $stable = 0;

        @SerializedName(value = "double")
        private final DoubleProperties double_ = null;

        /**
         * Like every slot here, it is declared final with a null initializer, so it reads null
         * whenever its JSON key is absent.
         */
        @SerializedName(value = "bool")
        private final BooleanProperties bool = null;

        @SerializedName(value = "photo")
        private final PhotoProperties photo = null;

        @SerializedName(value = "datetime")
        private final DateTimeProperties datetime = null;

        @SerializedName(value = "list")
        private final ListProperties list = null;

        @SerializedName(value = "formula")
        private final FormulaProperties formula = null;

        @SerializedName(value = "timer")
        private final TimerProperties timer = null;

        @SerializedName(value = "signature")
        private final SignatureProperties signature = null;

        public final DoubleProperties getDouble() {
            return double_;
        }

        public final BooleanProperties getBool() {
            return bool;
        }

        public final PhotoProperties getPhoto() {
            return photo;
        }

        public final DateTimeProperties getDatetime() {
            return datetime;
        }

        public final ListProperties getList() {
            return list;
        }

        public final FormulaProperties getFormula() {
            return formula;
        }

        public final TimerProperties getTimer() {
            return timer;
        }

        public final SignatureProperties getSignature() {
            return signature;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Properties)) return false;

            final Properties otherProperties = (Properties) other;

            // Compares all eight slots, so two Properties are equal only when every present
            // sub-object matches and the absent ones are absent on both sides.
            if (!Objects.equals(double_, otherProperties.double_)) return false;
            if (!Objects.equals(bool, otherProperties.bool)) return false;
            if (!Objects.equals(photo, otherProperties.photo)) return false;
            if (!Objects.equals(datetime, otherProperties.datetime)) return false;
            if (!Objects.equals(list, otherProperties.list)) return false;
            if (!Objects.equals(formula, otherProperties.formula)) return false;
            if (!Objects.equals(timer, otherProperties.timer)) return false;
            if (!Objects.equals(signature, otherProperties.signature)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            // Every slot is null-guarded. A lone bool with hash 3105 ends up multiplied by 31 six
            // more times; int overflow wraps silently, as in every hashCode here.
            result = (31 * result) + (double_ == null ? 0 : double_.hashCode());
            result = (31 * result) + (bool == null ? 0 : bool.hashCode());
            result = (31 * result) + (photo == null ? 0 : photo.hashCode());
            result = (31 * result) + (datetime == null ? 0 : datetime.hashCode());
            result = (31 * result) + (list == null ? 0 : list.hashCode());
            result = (31 * result) + (formula == null ? 0 : formula.hashCode());
            result = (31 * result) + (timer == null ? 0 : timer.hashCode());
            result = (31 * result) + (signature == null ? 0 : signature.hashCode());
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            // Delegates to each sub-object's toString, and string concatenation prints an absent
            // slot as null.
            return "Properties(" +
                   "double=" + double_ + ", " +
                   "bool=" + bool + ", " +
                   "photo=" + photo + ", " +
                   "datetime=" + datetime + ", " +
                   "list=" + list + ", " +
                   "formula=" + formula + ", " +
                   "timer=" + timer + ", " +
                   "signature=" + signature + ")";
        }
    }

    /**
     * Represent list of fields in a Stage in the Logbook.
     *
     * @property id Field ID.
     */
    public static final class StageFieldInfo {
        public static final int $stable = 0;

        /**
         * Field id within a stage, read from id. It is hashed without a guard.
         */
        @SerializedName(value = "id")
        private String id;

        public final String getId() {
            return id;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof StageFieldInfo)) return false;

            final StageFieldInfo otherStageFieldInfo = (StageFieldInfo) other;

            if (!Objects.equals(id, otherStageFieldInfo.id)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            result = (31 * result) + id.hashCode();
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "StageFieldInfo(id=" + id + ")";
        }
    }

    /**
     * Information about the current Stage in the Logbook.
     *
     * @property stageId Stage ID.
     * @property responsiblePositions List of positions responsible for filling the stage.
     * @property fields List of fields in the stage.
     */
    public static final class StageInfo {
        public static final int $stable = 0;

        /**
         * The wire key is id, but the Java name is stageId. The getter follows the Java name.
         */
        @SerializedName(value = "id")
        private String stageId;

        /**
         * Read from employee_position_ids as plain strings. List equality makes the order of
         * positions significant.
         */
        @SerializedName(value = "employee_position_ids")
        private List<String> responsiblePositions;

        @SerializedName(value = "fields")
        private List<StageFieldInfo> fields;

        public final String getStageId() {
            return stageId;
        }

        public final List<String> getResponsiblePositions() {
            return responsiblePositions;
        }

        public final List<StageFieldInfo> getFields() {
            return fields;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof StageInfo)) return false;

            final StageInfo otherStageInfo = (StageInfo) other;

            if (!Objects.equals(stageId, otherStageInfo.stageId)) return false;
            if (!Objects.equals(responsiblePositions, otherStageInfo.responsiblePositions)) return false;
            if (!Objects.equals(fields, otherStageInfo.fields)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            // All three parts are hashed without null guards, so a stage missing any of id,
            // employee_position_ids or fields cannot be hashed.
            result = (31 * result) + stageId.hashCode();
            result = (31 * result) + responsiblePositions.hashCode();
            result = (31 * result) + fields.hashCode();
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "StageInfo(stageId=" + stageId + ", responsiblePositions=" + responsiblePositions + ", fields=" + fields + ")";
        }
    }

    /**
     * Permission granted for the Logbook.
     *
     * @property type Permission type.
     */
    public static final class Permissions {
        public static final int $stable = 0;

        /**
         * Permission kind kept as a raw string. No mapping to a fixed set of values is done here.
         */
        @SerializedName(value = "type")
        private String type;

        public final String getType() {
            return type;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Permissions)) return false;

            final Permissions otherPermissions = (Permissions) other;

            if (!Objects.equals(type, otherPermissions.type)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            result = (31 * result) + type.hashCode();
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "Permissions(type=" + type + ")";
        }
    }

    /**
     * Represent field info in a Logbook.
     *
     * @property id Field ID.
     * @property name Field name.
     * @property type Field type.
     * @property required Flag describing whether a field is required.
     * @property position Sequence in which the field is used to fill out the Logbook.
     * @property description Field description.
     * @property properties Different field properties in the Logbook.
     * @property isDisabled Flag marking the field as disabled.
     * @property value Field value.
     */
    public static final class LogbookField {
        public static final int $stable = 0;

        @SerializedName(value = "id")
        private String id;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "type")
        private String type;

        /**
         * A primitive boolean, so a missing required key reads as false.
         */
        @SerializedName(value = "required")
        private boolean required;

        /**
         * A long read from position. Nothing here sorts fields by it; the fields list keeps its
         * JSON order.
         */
        @SerializedName(value = "position")
        private long position;

        /**
         * The only nullable string in this class from hashCode's point of view; it is the only
         * field guarded there.
         */
        @SerializedName(value = "description")
        private String description;

        @SerializedName(value = "properties")
        private Properties properties;

        /**
         * The wire key is disabled, and the getter is isDisabled(). A missing key reads as false.
         */
        @SerializedName(value = "disabled")
        private boolean isDisabled;

        /**
         * Read only by equals, hashCode and toString in this class, since no getter returns it. It
         * is hashed without a guard.
         */
        @SerializedName(value = "value")
        private ValueResponse value;

        public final String getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        public final String getType() {
            return type;
        }

        public final boolean getRequired() {
            return required;
        }

        public final long getPosition() {
            return position;
        }

        public final String getDescription() {
            return description;
        }

        public final Properties getProperties() {
            return properties;
        }

        public final boolean isDisabled() {
            return isDisabled;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LogbookField)) return false;

            final LogbookField otherLogbookField = (LogbookField) other;

            // Checks the nine fields in declaration order and returns false at the first mismatch.
            // A difference in id ends the check before the properties are compared.
            if (!Objects.equals(id, otherLogbookField.id)) return false;
            if (!Objects.equals(name, otherLogbookField.name)) return false;
            if (!Objects.equals(type, otherLogbookField.type)) return false;
            if (required != otherLogbookField.required) return false;
            if (position != otherLogbookField.position) return false;
            if (!Objects.equals(description, otherLogbookField.description)) return false;
            if (!Objects.equals(properties, otherLogbookField.properties)) return false;
            if (isDisabled != otherLogbookField.isDisabled) return false;
            if (!Objects.equals(value, otherLogbookField.value)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            // Folds nine fields in declaration order. Only description is null-guarded, so id,
            // name, type, properties and value must all be set before hashing.
            result = (31 * result) + id.hashCode();
            result = (31 * result) + name.hashCode();
            result = (31 * result) + type.hashCode();
            result = (31 * result) + Boolean.hashCode(required);
            result = (31 * result) + Long.hashCode(position);
            result = (31 * result) + (description == null ? 0 : description.hashCode());
            result = (31 * result) + properties.hashCode();
            result = (31 * result) + Boolean.hashCode(isDisabled);
            result = (31 * result) + value.hashCode();
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            // Nests the toString of Properties and of the value, so printing one field also prints
            // all of its typed settings.
            return "LogbookField(" +
                   "id=" + id + ", " +
                   "name=" + name + ", " +
                   "type=" + type + ", " +
                   "required=" + required + ", " +
                   "position=" + position + ", " +
                   "description=" + description + ", " +
                   "properties=" + properties + ", " +
                   "isDisabled=" + isDisabled + ", " +
                   "value=" + value + ")";
        }
    }

    /**
     * Represent fill field info in a Logbook.
     *
     * @property id Field ID.
     * @property type Field type.
     * @property value Field value.
     */
    public static final class LogbookFillField {
        public static final int $stable = 0;

        /**
         * Id of the filled field. Unlike LogbookField, this class carries only id, type and value.
         */
        @SerializedName(value = "id")
        private String id;

        @SerializedName(value = "type")
        private String type;

        /**
         * Exposed through getValue. equals compares it with Objects.equals, but hashCode calls it
         * directly.
         */
        @SerializedName(value = "value")
        private ValueResponse value;

        public final String getId() {
            return id;
        }

        public final String getType() {
            return type;
        }

        public final ValueResponse getValue() {
            return value;
        }

        /**
         * @see [java.lang.Object.equals].
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LogbookFillField)) return false;

            final LogbookFillField otherLogbookValue = (LogbookFillField) other;

            if (!Objects.equals(id, otherLogbookValue.id)) return false;
            if (!Objects.equals(type, otherLogbookValue.type)) return false;
            if (!Objects.equals(value, otherLogbookValue.value)) return false;

            return true;
        }

        /**
         * @see [java.lang.Object.hashCode].
         */
        @Override
        public final int hashCode() {
            int result = 0;
            // All three fields are hashed without guards, so each must be present before the
            // object is used as a hash key.
            result = (31 * result) + id.hashCode();
            result = (31 * result) + type.hashCode();
            result = (31 * result) + value.hashCode();
            return result;
        }

        /**
         * @see [java.lang.Object.toString].
         */
        @Override
        public final String toString() {
            return "LogbookFillField(id=" + id + ", type=" + type + ", value=" + value + ")";
        }

    }

    public final String getId() {
        return id;
    }

    public final int getVersion() {
        return version;
    }

    public final String getAutofillGroupId() {
        return autofillGroupId;
    }

    public final String getTitle() {
        return title;
    }

    public final List<LogbookField> getFields() {
        return fields;
    }

    /**
     * Returns the value parsed from with_stages.
     */
    public final boolean getHasStages() {
        return hasStages;
    }

    public final boolean getHasIncompleteStages() {
        return hasIncompleteStages;
    }

    public final List<StageInfo> getStages() {
        return stages;
    }

    public final List<Permissions> getPermissions() {
        return permissions;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    /**
     * @see [java.lang.Object.equals].
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetLogbookStructureResponse)) return false;

        final GetLogbookStructureResponse otherGetLogbookStructureResponse = (GetLogbookStructureResponse) other;

        // Compares in declaration order with a mix of primitive and reference checks. Lists are
        // compared element by element through their own equals, which recurses into the nested
        // classes.
        if (!Objects.equals(id, otherGetLogbookStructureResponse.id)) return false;
        if (version != otherGetLogbookStructureResponse.version) return false;
        if (!Objects.equals(autofillGroupId, otherGetLogbookStructureResponse.autofillGroupId)) return false;
        if (!Objects.equals(title, otherGetLogbookStructureResponse.title)) return false;
        if (!Objects.equals(fields, otherGetLogbookStructureResponse.fields)) return false;
        if (hasStages != otherGetLogbookStructureResponse.hasStages) return false;
        if (hasIncompleteStages != otherGetLogbookStructureResponse.hasIncompleteStages) return false;
        if (canFillFirstStage != otherGetLogbookStructureResponse.canFillFirstStage) return false;
        if (!Objects.equals(stages, otherGetLogbookStructureResponse.stages)) return false;
        if (!Objects.equals(permissions, otherGetLogbookStructureResponse.permissions)) return false;
        if (!Objects.equals(createdAt, otherGetLogbookStructureResponse.createdAt)) return false;

        return true;
    }

    public final boolean getCanFillFirstStage() {
        return canFillFirstStage;
    }

    /**
     * @see [java.lang.Object.hashCode].
     */
    @Override
    public final int hashCode() {
        int result = 0;
        // Mixes eleven fields. id, title, fields and permissions are hashed without a null check,
        // while autofillGroupId, stages and createdAt map null to 0.
        result = (31 * result) + id.hashCode();
        result = (31 * result) + Integer.hashCode(version);
        result = (31 * result) + (autofillGroupId == null ? 0 : autofillGroupId.hashCode());
        result = (31 * result) + title.hashCode();
        // Hashing the fields list calls hashCode on each LogbookField, so any field lacking an
        // unguarded key makes the whole root hash fail.
        result = (31 * result) + fields.hashCode();
        result = (31 * result) + Boolean.hashCode(hasStages);
        result = (31 * result) + Boolean.hashCode(hasIncompleteStages);
        result = (31 * result) + Boolean.hashCode(canFillFirstStage);
        result = (31 * result) + (stages == null ? 0 : stages.hashCode());
        result = (31 * result) + permissions.hashCode();
        result = (31 * result) + (createdAt == null ? 0 : createdAt.hashCode());
        return result;
    }

    /**
     * @see [java.lang.Object.toString].
     */
    @Override
    public final String toString() {
        // String concatenation calls each nested toString, so the output includes every field,
        // stage and permission, with null printed for absent parts.
        return "GetLogbookStructureResponse(" +
               "id=" + id + ", " +
               "version=" + version + ", " +
               "autofillGroupId=" + autofillGroupId + ", " +
               "title=" + title + ", " +
               "fields=" + fields + ", " +
               "hasStages=" + hasStages + ", " +
               "hasIncompleteStages=" + hasIncompleteStages + ", " +
               "canFillFirstStage=" + canFillFirstStage + ", " +
               "stages=" + stages + ", " +
               "permissions=" + permissions + ", " +
               "createdAt=" + createdAt + ")";
    }
}
