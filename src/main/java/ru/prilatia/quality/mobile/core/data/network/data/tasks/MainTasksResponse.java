/*
 * Models a JSON task-list response that Gson reads into nested classes. The top level holds a list
 * of task items and a cursor string. Each item carries dates, status, module, responsible
 * employees and an optional payload with up to six optional sections: logbook, logbook stage,
 * checklist, checklist stage, corrective action and timer. Timer, logbook stage and checklist
 * stage share the StageInfo/FieldInfo shape under the JSON key values. Every class defines
 * value-style equals, hashCode and toString over its fields in a fixed order. equals is null-safe
 * through Kotlin's Intrinsics.areEqual, while hashCode dereferences some fields directly, so those
 * fields must be non-null before an object is hashed.
 */
package ru.prilatia.quality.mobile.core.data.network.data.tasks;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Top of the parsed structure, holding one list of task items plus a cursor string. No constructor
 * or setter appears, so Gson fills the private fields from the keys named in the annotations. Both
 * fields may be absent, and equals, hashCode and toString all accept null for either one.
 */
public final class MainTasksResponse {
    public static final int $stable = 8;
    /**
     * Stored and returned as received. Nothing in this class reads, checks or changes its
     * contents.
     */
    @SerializedName("nextCursor")
    private String nextCursor;
    /**
     * Order matters for equality: List.equals compares element by element, so the same items in
     * another order make two responses unequal.
     */
    @SerializedName("tasks")
    private List<Item> tasks;

    /**
     * One completion criterion from a logbook payload: the field it refers to and the value
     * required there. hashCode dereferences all four fields, so hashing a criterion with any of
     * them null throws NullPointerException. The same happens when hashing a Logbook or a list
     * that contains such a criterion.
     */
    public static final class CompletionCriterias {
        public static final int $stable = 8;
        @SerializedName("type")
        private String type;
        @SerializedName("field_id")
        private String fieldId;
        @SerializedName("field_name")
        private String fieldName;
        /**
         * A nested object, not a plain string, because the required value arrives as a list of
         * id/name pairs under its own value key.
         */
        @SerializedName("required_value")
        private Value requiredValue;

        /**
         * Wraps the required value's list. For equality and hashing this wrapper counts only as
         * that list, so two Values with equal lists are equal.
         */
        public static final class Value {
            public static final int $stable = 8;
            /**
             * JSON key value maps to dataList. It must be non-null for hashCode, but equals
             * tolerates null on both sides.
             */
            @SerializedName("value")
            private List<Data> dataList;

            /**
             * One id/name pair inside a required value. Only name has a getter, but id takes part
             * in equals and hashCode, so two entries with the same name and different ids are
             * unequal.
             */
            public static final class Data {
                public static final int $stable = 0;
                @SerializedName("id")
                private String id;
                @SerializedName("name")
                private String name;

                @Override
                public final String toString() {
                    // Produces text such as Data(id=7, name=Done). A null field prints as the text
                    // null, because StringBuilder.append turns a null reference into that string.
                    return new StringBuilder().append("Data(id=").append(id)
                        .append(", name=").append(name).append(")").toString();
                }

                public final String getName() {
                    return this.name;
                }

                @Override
                public final int hashCode() {
                    // Classic 31-based combination: for id "a" (hash 97) and name "b" (hash 98) it
                    // gives 97 * 31 + 98 = 3105. It throws NullPointerException when either field
                    // is null, even though equals accepts nulls.
                    return this.id.hashCode() * 31 + this.name.hashCode();
                }

                @Override
                public final boolean equals(Object obj) {
                    // The reference check is a shortcut. The instanceof test then rejects null and
                    // other types. Because the class is final, no subclass can make this
                    // comparison asymmetric.
                    if (this == obj) {
                        return true;
                    } else if (!(obj instanceof Data)) {
                        return false;
                    } else {
                        Data that = (Data) obj;
                        // Intrinsics.areEqual treats two nulls as equal and a null against a
                        // non-null as unequal, without throwing. The && chain stops at the first
                        // field that differs.
                        return Intrinsics.areEqual(this.id, that.id) &&
                            Intrinsics.areEqual(this.name, that.name);
                    }
                }
            }

            @Override
            public final String toString() {
                // Appends the list's own toString, so the entries print in brackets, each in its
                // Data(...) form, and a null list prints as null.
                return new StringBuilder().append("Value(dataList=").append(dataList)
                    .append(")").toString();
            }

            /**
             * Returns the stored list itself. Changing the list through this reference changes
             * this Value's equals and hashCode.
             */
            public final List<Data> getDataList() {
                return this.dataList;
            }

            @Override
            public final int hashCode() {
                // Delegates to List.hashCode, which folds each element's hash in order starting
                // from 1. An empty list therefore hashes to 1, and a null list throws
                // NullPointerException here.
                return this.dataList.hashCode();
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof Value)) {
                    return false;
                } else {
                    Value that = (Value) obj;
                    // List equality requires the same size and equal Data at each position. Two
                    // null lists also count as equal.
                    return Intrinsics.areEqual(this.dataList, that.dataList);
                }
            }
        }

        @Override
        public final String toString() {
            // Fields print in declaration order: type, fieldId, fieldName, then the nested Value
            // in its own Value(dataList=...) form.
            return new StringBuilder().append("CompletionCriterias(type=").append(type)
                .append(", fieldId=").append(fieldId).append(", fieldName=")
                .append(fieldName).append(", requiredValue=").append(requiredValue)
                .append(")").toString();
        }

        public final String getFieldName() {
            return this.fieldName;
        }

        /**
         * Returns the nested Value object as stored. Callers reach the id/name pairs through its
         * getDataList, which is null-checked nowhere in this class.
         */
        public final Value getRequiredValue() {
            return this.requiredValue;
        }

        @Override
        public final int hashCode() {
            // Folds type, fieldId, fieldName and requiredValue in that order, multiplying by 31 at
            // each step. int arithmetic wraps on overflow, so the result may be negative.
            // Reordering these lines changes every hash value.
            int result = this.type.hashCode();
            result = result * 31 + this.fieldId.hashCode();
            result = result * 31 + this.fieldName.hashCode();
            return result * 31 + this.requiredValue.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof CompletionCriterias)) {
                return false;
            } else {
                CompletionCriterias that = (CompletionCriterias) obj;
                // Fields are compared in the same order as they are hashed, so objects that are
                // equal here also produce equal hashCode results whenever all four fields are
                // non-null.
                return Intrinsics.areEqual(this.type, that.type) &&
                    Intrinsics.areEqual(this.fieldId, that.fieldId) &&
                    Intrinsics.areEqual(this.fieldName, that.fieldName) &&
                    Intrinsics.areEqual(this.requiredValue, that.requiredValue);
            }
        }
    }

    /**
     * One task in the list. id, title, status, statusUpdatedAt, module and responsibleEmployees
     * are dereferenced by hashCode and must be non-null to hash an Item. startDate, endDate and
     * payload are null-checked and may be absent.
     */
    public static final class Item {
        public static final int $stable = 0;
        /**
         * A primitive boolean, so a missing key leaves the default false and the value can never
         * be null.
         */
        @SerializedName("all_day")
        private boolean allDay;
        /**
         * Dates stay as the raw strings from JSON. No parsing or format check happens in this
         * class, so any text is accepted, and startDate and endDate may be null.
         */
        @SerializedName("end_date")
        private String endDate;
        @SerializedName("id")
        private String id;
        @SerializedName("module")
        private String module;
        /**
         * May be absent. hashCode maps a null payload to 0 and equals compares it null-safely, so
         * an item without a payload is still a valid value.
         */
        @SerializedName("payload")
        private Payload payload;
        /**
         * Must be non-null for hashCode. An empty JSON array is fine, but a missing key leaves
         * null and makes hashing the Item throw.
         */
        @SerializedName("responsible_employees")
        private List<ResponsibleEmployee> responsibleEmployees;
        @SerializedName("start_date")
        private String startDate;
        /**
         * The item's own status, distinct from the status keys inside the Checklist and
         * CorrectiveActionPayload sections. It is dereferenced by hashCode, so it must be present.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("status_updated_at")
        private String statusUpdatedAt;
        @SerializedName("title")
        private String title;

        /**
         * Holder for optional sections, any mix of which can be null. hashCode maps each null
         * section to 0 before folding, and equals compares sections null-safely, so a payload with
         * every section absent still hashes and compares.
         */
        public static final class Payload {
            public static final int $stable = 0;
            /**
             * Gson writes these final fields through reflection when the matching key is present.
             * When the key is absent, a field keeps its initial null.
             */
            @SerializedName("logbook")
            private final Logbook logbook = null;
            @SerializedName("logbook_stage")
            private final LogbookStage logbookStage = null;
            @SerializedName("checklist")
            private final Checklist checklist = null;
            @SerializedName("checklist_stage")
            private final ChecklistStage checklistStage = null;
            @SerializedName("corrective_action")
            private final CorrectiveActionPayload correctiveAction = null;
            @SerializedName("timer")
            private final Timer timer = null;

            /**
             * Identifies a logbook by id and title and lists the criteria attached to it. hashCode
             * dereferences all three fields, so each must be present before the object is hashed.
             */
            public static final class Logbook {
                public static final int $stable = 8;
                @SerializedName("logbook_id")
                private String logbookId;
                @SerializedName("logbook_title")
                private String logbookTitle;
                /**
                 * Each element is a MainTasksResponse.CompletionCriterias. Hashing a Logbook
                 * therefore also hashes every criterion and, through them, every Value list and
                 * Data entry.
                 */
                @SerializedName("completion_criterias")
                private List<CompletionCriterias> completionCriterias;

                @Override
                public final String toString() {
                    return new StringBuilder().append("Logbook(logbookId=").append(logbookId)
                        .append(", logbookTitle=").append(logbookTitle).append(", completionCriterias=")
                        .append(completionCriterias).append(")").toString();
                }

                /**
                 * Returns the stored list itself.
                 */
                public final List<CompletionCriterias> getCompletionCriterias() {
                    return this.completionCriterias;
                }

                public final String getLogbookId() {
                    return this.logbookId;
                }

                public final String getLogbookTitle() {
                    return this.logbookTitle;
                }

                @Override
                public final int hashCode() {
                    // Computes (logbookId * 31 + logbookTitle) * 31 + list hash. With hashes 1, 2
                    // and 3, this is (1 * 31 + 2) * 31 + 3 = 1026.
                    return (this.logbookId.hashCode() * 31 + this.logbookTitle.hashCode()) * 31 +
                        this.completionCriterias.hashCode();
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    } else if (!(obj instanceof Logbook)) {
                        return false;
                    } else {
                        Logbook that = (Logbook) obj;
                        return Intrinsics.areEqual(this.logbookId, that.logbookId) &&
                            Intrinsics.areEqual(this.logbookTitle, that.logbookTitle) &&
                            Intrinsics.areEqual(this.completionCriterias, that.completionCriterias);
                    }
                }
            }

            /**
             * Timer section of a payload, made of four identifiers for logbook, title, field and
             * entry, plus next stage id, stage values, an action string and an early-filling flag.
             * hashCode dereferences the four identifiers and null-checks the other four.
             */
            public static final class Timer {
                public static final int $stable = 8;
                @SerializedName("logbook_id")
                private String logbookId;
                @SerializedName("logbook_title")
                private String logbookTitle;
                /**
                 * Read from JSON key field_id but named timerFieldId here. Gson uses the
                 * annotation's name, so renaming the Java field keeps parsing intact only while
                 * the annotation stays.
                 */
                @SerializedName("field_id")
                private String timerFieldId;
                @SerializedName("logbook_entry_id")
                private String logbookEntryId;
                @SerializedName("next_stage_id")
                private String nextStageId;
                /**
                 * JSON key values maps to stageInfo. LogbookStage and ChecklistStage use the same
                 * key with the same StageInfo element type.
                 */
                @SerializedName("values")
                private List<StageInfo> stageInfo;
                @SerializedName("action")
                private String action;
                /**
                 * A boxed Boolean, null when the key is missing. Unboxing the getter's null result
                 * into a boolean throws NullPointerException.
                 */
                @SerializedName("allow_early_stage_filling")
                private Boolean allowEarlyStageFilling;

                @Override
                public final String toString() {
                    return new StringBuilder().append("Timer(logbookId=").append(logbookId)
                        .append(", logbookTitle=").append(logbookTitle).append(", timerFieldId=")
                        .append(timerFieldId).append(", logbookEntryId=").append(logbookEntryId)
                        .append(", nextStageId=").append(nextStageId).append(", stageInfo=")
                        .append(stageInfo).append(", action=").append(action)
                        .append(", allowEarlyStageFilling=").append(allowEarlyStageFilling)
                        .append(")").toString();
                }

                public final String getAction() {
                    return this.action;
                }

                public final Boolean getAllowEarlyStageFilling() {
                    return this.allowEarlyStageFilling;
                }

                public final String getLogbookEntryId() {
                    return this.logbookEntryId;
                }

                public final String getLogbookId() {
                    return this.logbookId;
                }

                public final String getLogbookTitle() {
                    return this.logbookTitle;
                }

                public final String getNextStageId() {
                    return this.nextStageId;
                }

                /**
                 * It may be null, unlike the four id and
                 * title fields.
                 */
                public final List<StageInfo> getStageInfo() {
                    return this.stageInfo;
                }

                public final String getTimerFieldId() {
                    return this.timerFieldId;
                }

                @Override
                public final int hashCode() {
                    // Folds the four identifiers first, dereferencing each, then the four optional
                    // values with null mapped to 0. A timer that has only the identifiers set
                    // still hashes without error.
                    int result = this.logbookId.hashCode();
                    result = result * 31 + this.logbookTitle.hashCode();
                    result = result * 31 + this.timerFieldId.hashCode();
                    result = result * 31 + this.logbookEntryId.hashCode();
                    result = result * 31 + (this.nextStageId == null ? 0 : this.nextStageId.hashCode());
                    result = result * 31 + (this.stageInfo == null ? 0 : this.stageInfo.hashCode());
                    result = result * 31 + (this.action == null ? 0 : this.action.hashCode());
                    // Boolean.hashCode gives 1231 for true and 1237 for false, so a null flag,
                    // which contributes 0, hashes differently from an explicit false.
                    return result * 31 +
                        (this.allowEarlyStageFilling == null ? 0 : this.allowEarlyStageFilling.hashCode());
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    } else if (!(obj instanceof Timer)) {
                        return false;
                    } else {
                        Timer that = (Timer) obj;
                        // Compares all eight fields in hashing order. A null flag and false count
                        // as different values, matching their different hash contributions.
                        return Intrinsics.areEqual(this.logbookId, that.logbookId) &&
                            Intrinsics.areEqual(this.logbookTitle, that.logbookTitle) &&
                            Intrinsics.areEqual(this.timerFieldId, that.timerFieldId) &&
                            Intrinsics.areEqual(this.logbookEntryId, that.logbookEntryId) &&
                            Intrinsics.areEqual(this.nextStageId, that.nextStageId) &&
                            Intrinsics.areEqual(this.stageInfo, that.stageInfo) &&
                            Intrinsics.areEqual(this.action, that.action) &&
                            Intrinsics.areEqual(this.allowEarlyStageFilling, that.allowEarlyStageFilling);
                    }
                }
            }

            /**
             * Next-stage section for a logbook entry: logbook id and title, entry id, next stage
             * id and its type, plus optional StageInfo values.
             */
            public static final class LogbookStage {
                public static final int $stable = 8;
                @SerializedName("logbook_id")
                private String logbookId;
                @SerializedName("logbook_title")
                private String logbookTitle;
                @SerializedName("next_stage_id")
                private String nextStageId;
                @SerializedName("logbook_entry_id")
                private String logbookEntryId;
                @SerializedName("next_stage_type")
                private String nextStageType;
                @SerializedName("values")
                private List<StageInfo> stageInfo;

                @Override
                public final String toString() {
                    // Prints logbookEntryId before nextStageId, the same order that hashCode and
                    // equals use, not the declaration order.
                    return new StringBuilder().append("LogbookStage(logbookId=").append(logbookId)
                        .append(", logbookTitle=").append(logbookTitle).append(", logbookEntryId=")
                        .append(logbookEntryId).append(", nextStageId=").append(nextStageId)
                        .append(", nextStageType=").append(nextStageType).append(", stageInfo=")
                        .append(stageInfo).append(")").toString();
                }

                public final String getLogbookEntryId() {
                    return this.logbookEntryId;
                }

                public final String getLogbookId() {
                    return this.logbookId;
                }

                public final String getLogbookTitle() {
                    return this.logbookTitle;
                }

                public final String getNextStageId() {
                    return this.nextStageId;
                }

                public final String getNextStageType() {
                    return this.nextStageType;
                }

                /**
                 * The only field of this class allowed to be null.
                 */
                public final List<StageInfo> getStageInfo() {
                    return this.stageInfo;
                }

                @Override
                public final int hashCode() {
                    // Dereferences five fields in the order logbookId, logbookTitle,
                    // logbookEntryId, nextStageId, nextStageType. This differs from the
                    // declaration order, which puts nextStageId before logbookEntryId, so adding a
                    // field here means choosing its place in all three methods alike.
                    int result = this.logbookId.hashCode();
                    result = result * 31 + this.logbookTitle.hashCode();
                    result = result * 31 + this.logbookEntryId.hashCode();
                    result = result * 31 + this.nextStageId.hashCode();
                    result = result * 31 + this.nextStageType.hashCode();
                    return result * 31 + (this.stageInfo == null ? 0 : this.stageInfo.hashCode());
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    } else if (!(obj instanceof LogbookStage)) {
                        return false;
                    } else {
                        LogbookStage that = (LogbookStage) obj;
                        // Same field order as hashCode. Only stageInfo can be null in both
                        // objects, and it still compares correctly when it is.
                        return Intrinsics.areEqual(this.logbookId, that.logbookId) &&
                            Intrinsics.areEqual(this.logbookTitle, that.logbookTitle) &&
                            Intrinsics.areEqual(this.logbookEntryId, that.logbookEntryId) &&
                            Intrinsics.areEqual(this.nextStageId, that.nextStageId) &&
                            Intrinsics.areEqual(this.nextStageType, that.nextStageType) &&
                            Intrinsics.areEqual(this.stageInfo, that.stageInfo);
                    }
                }
            }

            /**
             * Checklist counterpart of LogbookStage: a check id replaces the logbook fields, while
             * next stage id, next stage type and values keep the same JSON keys and shapes.
             */
            public static final class ChecklistStage {
                public static final int $stable = 8;
                @SerializedName("check_id")
                private String checkId;
                @SerializedName("next_stage_id")
                private String nextStageId;
                @SerializedName("next_stage_type")
                private String nextStageType;
                @SerializedName("values")
                private List<StageInfo> stageInfo;

                @Override
                public final String toString() {
                    return new StringBuilder().append("ChecklistStage(checkId=").append(checkId)
                        .append(", nextStageId=").append(nextStageId).append(", nextStageType=")
                        .append(nextStageType).append(", stageInfo=").append(stageInfo)
                        .append(")").toString();
                }

                public final String getCheckId() {
                    return this.checkId;
                }

                public final String getNextStageId() {
                    return this.nextStageId;
                }

                public final String getNextStageType() {
                    return this.nextStageType;
                }

                /**
                 * May be null.
                 */
                public final List<StageInfo> getStageInfo() {
                    return this.stageInfo;
                }

                @Override
                public final int hashCode() {
                    // With hashes 1, 2 and 3 for checkId, nextStageId and nextStageType, and a
                    // null stageInfo, the result is ((1 * 31 + 2) * 31 + 3) * 31 + 0 = 1026 * 31 =
                    // 31806.
                    return ((this.checkId.hashCode() * 31 + this.nextStageId.hashCode()) * 31 +
                        this.nextStageType.hashCode()) * 31 +
                        (this.stageInfo == null ? 0 : this.stageInfo.hashCode());
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    } else if (!(obj instanceof ChecklistStage)) {
                        return false;
                    } else {
                        ChecklistStage that = (ChecklistStage) obj;
                        // Compared in hashing order. Two stages that differ only in stageInfo,
                        // null versus an empty list, are unequal here, and their hashes differ
                        // too: 0 versus 1.
                        return Intrinsics.areEqual(this.checkId, that.checkId) &&
                            Intrinsics.areEqual(this.nextStageId, that.nextStageId) &&
                            Intrinsics.areEqual(this.nextStageType, that.nextStageType) &&
                            Intrinsics.areEqual(this.stageInfo, that.stageInfo);
                    }
                }
            }

            /**
             * Summary of one checklist: its id, fill counts, template title and status. Only
             * checkId must be non-null for hashing; the other four fields are null-checked.
             */
            public static final class Checklist {
                public static final int $stable = 0;
                @SerializedName("check_id")
                private String checkId;
                /**
                 * Boxed so that a missing key stays null rather than becoming 0. Unboxing a null
                 * getter result throws NullPointerException, and no relation between the filled
                 * and total counts is enforced here.
                 */
                @SerializedName("filled_fields_count")
                private Integer filledFieldsCount;
                @SerializedName("total_fields_count")
                private Integer totalFieldsCount;
                @SerializedName("template_title")
                private String templateTitle;
                /**
                 * Read from the checklist's own status key, separate from the enclosing Item's
                 * status.
                 */
                @SerializedName("status")
                private String status;

                public final String getCheckId() {
                    return this.checkId;
                }

                public final Integer getFilledFieldsCount() {
                    return this.filledFieldsCount;
                }

                public final Integer getTotalFieldsCount() {
                    return this.totalFieldsCount;
                }

                public final String getTemplateTitle() {
                    return this.templateTitle;
                }

                public final String getStatus() {
                    return this.status;
                }

                @Override
                public final String toString() {
                    // Unlike most classes here, the getters come before toString. The printed
                    // order still follows the field declarations: checkId, the two counts,
                    // templateTitle, status.
                    return new StringBuilder().append("Checklist(checkId=").append(checkId)
                        .append(", filledFieldsCount=").append(filledFieldsCount)
                        .append(", totalFieldsCount=").append(totalFieldsCount)
                        .append(", templateTitle=").append(templateTitle).append(", status=")
                        .append(status).append(")").toString();
                }

                @Override
                public final int hashCode() {
                    // checkId is dereferenced first, and the four nullable fields each add 0 when
                    // absent. A checklist holding only an id hashes to id hash * 31^4.
                    int result = this.checkId.hashCode();
                    result = result * 31 + (this.filledFieldsCount == null ? 0 : this.filledFieldsCount.hashCode());
                    result = result * 31 + (this.totalFieldsCount == null ? 0 : this.totalFieldsCount.hashCode());
                    result = result * 31 + (this.templateTitle == null ? 0 : this.templateTitle.hashCode());
                    return result * 31 + (this.status == null ? 0 : this.status.hashCode());
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    } else if (!(obj instanceof Checklist)) {
                        return false;
                    } else {
                        Checklist that = (Checklist) obj;
                        return Intrinsics.areEqual(this.checkId, that.checkId) &&
                            Intrinsics.areEqual(this.filledFieldsCount, that.filledFieldsCount) &&
                            Intrinsics.areEqual(this.totalFieldsCount, that.totalFieldsCount) &&
                            Intrinsics.areEqual(this.templateTitle, that.templateTitle) &&
                            Intrinsics.areEqual(this.status, that.status);
                    }
                }
            }

            /**
             * Corrective-action section: actionId, checkId and checkTitle are dereferenced by
             * hashCode. status, priority, parent id and title, section title and field number are
             * optional and null-checked.
             */
            public static final class CorrectiveActionPayload {
                public static final int $stable = 0;
                @SerializedName("action_id")
                private String actionId;
                @SerializedName("check_id")
                private String checkId;
                @SerializedName("check_title")
                private String checkTitle;
                @SerializedName("status")
                private String status;
                @SerializedName("priority")
                private String priority;
                @SerializedName("parent_id")
                private String parentId;
                @SerializedName("parent_title")
                private String parentTitle;
                @SerializedName("section_title")
                private String sectionTitle;
                /**
                 * A boxed Integer, so an absent number stays null. equals compares boxed values
                 * through Intrinsics.areEqual, which calls equals, so two separate Integer objects
                 * holding 1000 still compare equal.
                 */
                @SerializedName("field_number")
                private Integer fieldNumber;

                public final String getActionId() {
                    return this.actionId;
                }

                public final String getCheckTitle() {
                    return this.checkTitle;
                }

                public final String getStatus() {
                    return this.status;
                }

                public final String getPriority() {
                    return this.priority;
                }

                public final String getParentId() {
                    return this.parentId;
                }

                public final String getParentTitle() {
                    return this.parentTitle;
                }

                public final String getSectionTitle() {
                    return this.sectionTitle;
                }

                public final Integer getFieldNumber() {
                    return this.fieldNumber;
                }

                @Override
                public final String toString() {
                    // Prints all nine fields in declaration order, including checkId, which has no
                    // getter in this class.
                    return new StringBuilder().append("CorrectiveActionPayload(actionId=")
                        .append(actionId).append(", checkId=").append(checkId)
                        .append(", checkTitle=").append(checkTitle).append(", status=")
                        .append(status).append(", priority=").append(priority)
                        .append(", parentId=").append(parentId).append(", parentTitle=")
                        .append(parentTitle).append(", sectionTitle=").append(sectionTitle)
                        .append(", fieldNumber=").append(fieldNumber).append(")").toString();
                }

                @Override
                public final int hashCode() {
                    // Folds nine fields, the three required ones first and then six nullable ones
                    // mapped to 0 when absent. A new field must be added here, in equals and in
                    // toString to keep the three methods consistent.
                    int result = this.actionId.hashCode();
                    result = result * 31 + this.checkId.hashCode();
                    result = result * 31 + this.checkTitle.hashCode();
                    result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
                    result = result * 31 + (this.priority == null ? 0 : this.priority.hashCode());
                    result = result * 31 + (this.parentId == null ? 0 : this.parentId.hashCode());
                    result = result * 31 + (this.parentTitle == null ? 0 : this.parentTitle.hashCode());
                    result = result * 31 + (this.sectionTitle == null ? 0 : this.sectionTitle.hashCode());
                    return result * 31 + (this.fieldNumber == null ? 0 : this.fieldNumber.hashCode());
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    } else if (!(obj instanceof CorrectiveActionPayload)) {
                        return false;
                    } else {
                        CorrectiveActionPayload that = (CorrectiveActionPayload) obj;
                        return Intrinsics.areEqual(this.actionId, that.actionId) &&
                            Intrinsics.areEqual(this.checkId, that.checkId) &&
                            Intrinsics.areEqual(this.checkTitle, that.checkTitle) &&
                            Intrinsics.areEqual(this.status, that.status) &&
                            Intrinsics.areEqual(this.priority, that.priority) &&
                            Intrinsics.areEqual(this.parentId, that.parentId) &&
                            Intrinsics.areEqual(this.parentTitle, that.parentTitle) &&
                            Intrinsics.areEqual(this.sectionTitle, that.sectionTitle) &&
                            Intrinsics.areEqual(this.fieldNumber, that.fieldNumber);
                    }
                }
            }

            @Override
            public final String toString() {
                // Each absent section prints as null, so the output shows which of the six
                // sections the JSON supplied.
                return new StringBuilder().append("Payload(logbook=").append(logbook)
                    .append(", logbookStage=").append(logbookStage).append(", checklist=")
                    .append(checklist).append(", checklistStage=").append(checklistStage)
                    .append(", correctiveAction=").append(correctiveAction).append(", timer=")
                    .append(timer).append(")").toString();
            }

            /**
             * Each section getter returns null when the JSON had no matching key, so callers check
             * the result before reading from it.
             */
            public final Logbook getLogbook() {
                return this.logbook;
            }

            public final LogbookStage getLogbookStage() {
                return this.logbookStage;
            }

            public final Checklist getChecklist() {
                return this.checklist;
            }

            public final ChecklistStage getChecklistStage() {
                return this.checklistStage;
            }

            public final CorrectiveActionPayload getCorrectiveAction() {
                return this.correctiveAction;
            }

            public final Timer getTimer() {
                return this.timer;
            }

            @Override
            public final int hashCode() {
                // Starts from the first section's hash rather than a constant. With every section
                // null the result is 0, and with only timer set it equals timer's own hash,
                // because each 0 * 31 step adds nothing.
                int result = this.logbook == null ? 0 : this.logbook.hashCode();
                result = result * 31 + (this.logbookStage == null ? 0 : this.logbookStage.hashCode());
                result = result * 31 + (this.checklist == null ? 0 : this.checklist.hashCode());
                result = result * 31 + (this.checklistStage == null ? 0 : this.checklistStage.hashCode());
                result = result * 31 + (this.correctiveAction == null ? 0 : this.correctiveAction.hashCode());
                return result * 31 + (this.timer == null ? 0 : this.timer.hashCode());
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof Payload)) {
                    return false;
                } else {
                    Payload that = (Payload) obj;
                    // Sections are compared null-safely in hashing order, so two payloads with the
                    // same sections present and equal are equal whatever else is absent.
                    return Intrinsics.areEqual(this.logbook, that.logbook) &&
                        Intrinsics.areEqual(this.logbookStage, that.logbookStage) &&
                        Intrinsics.areEqual(this.checklist, that.checklist) &&
                        Intrinsics.areEqual(this.checklistStage, that.checklistStage) &&
                        Intrinsics.areEqual(this.correctiveAction, that.correctiveAction) &&
                        Intrinsics.areEqual(this.timer, that.timer);
                }
            }
        }

        /**
         * One responsible employee given as an id and a title. Both must be non-null for hashCode,
         * while equals tolerates nulls.
         */
        public static final class ResponsibleEmployee {
            public static final int $stable = 0;
            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;

            @Override
            public final String toString() {
                return new StringBuilder().append("ResponsibleEmployee(id=").append(id)
                    .append(", title=").append(title).append(")").toString();
            }

            @Override
            public final int hashCode() {
                // For id hash 5 and title hash 7, this gives 5 * 31 + 7 = 162.
                return this.id.hashCode() * 31 + this.title.hashCode();
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof ResponsibleEmployee)) {
                    return false;
                } else {
                    ResponsibleEmployee that = (ResponsibleEmployee) obj;
                    return Intrinsics.areEqual(this.id, that.id) &&
                        Intrinsics.areEqual(this.title, that.title);
                }
            }
        }

        /**
         * One stage's title and its list of field values, shared by Timer, LogbookStage and
         * ChecklistStage through their values key. Both fields are dereferenced by hashCode.
         */
        public static final class StageInfo {
            public static final int $stable = 8;
            @SerializedName("stage_title")
            private String stageTitle;
            @SerializedName("fields")
            private List<FieldInfo> fields;

            /**
             * One field, given as three strings: name, type and value. The value stays a string
             * whatever type says, since no conversion happens here, and all three must be non-null
             * to hash.
             */
            public static final class FieldInfo {
                public static final int $stable = 0;
                @SerializedName("name")
                private String name;
                @SerializedName("type")
                private String type;
                @SerializedName("value")
                private String value;

                @Override
                public final String toString() {
                    return new StringBuilder().append("FieldInfo(name=").append(name)
                        .append(", type=").append(type).append(", value=").append(value)
                        .append(")").toString();
                }

                public final String getName() {
                    return this.name;
                }

                public final String getType() {
                    return this.type;
                }

                public final String getValue() {
                    return this.value;
                }

                @Override
                public final int hashCode() {
                    // With hashes 1, 2 and 3 for name, type and value, this gives (1 * 31 + 2) *
                    // 31 + 3 = 1026, the same shape used by Logbook.
                    return (this.name.hashCode() * 31 + this.type.hashCode()) * 31 + this.value.hashCode();
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    } else if (!(obj instanceof FieldInfo)) {
                        return false;
                    } else {
                        FieldInfo that = (FieldInfo) obj;
                        // All three strings must match. A field with an empty value and one with a
                        // null value are unequal.
                        return Intrinsics.areEqual(this.name, that.name) &&
                            Intrinsics.areEqual(this.type, that.type) &&
                            Intrinsics.areEqual(this.value, that.value);
                    }
                }
            }

            @Override
            public final String toString() {
                return new StringBuilder().append("StageInfo(stageTitle=").append(stageTitle)
                    .append(", fields=").append(fields).append(")").toString();
            }

            public final String getStageTitle() {
                return this.stageTitle;
            }

            /**
             * Returns the stored list itself.
             */
            public final List<FieldInfo> getFields() {
                return this.fields;
            }

            @Override
            public final int hashCode() {
                // Hashes the title and then the list. The list's hash recurses into every
                // FieldInfo, so one FieldInfo with a null part makes the whole stage unhashable.
                return this.stageTitle.hashCode() * 31 + this.fields.hashCode();
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof StageInfo)) {
                    return false;
                } else {
                    StageInfo that = (StageInfo) obj;
                    // The fields lists must hold equal FieldInfo entries in the same order. The
                    // same entries reordered make two stages unequal.
                    return Intrinsics.areEqual(this.stageTitle, that.stageTitle) &&
                        Intrinsics.areEqual(this.fields, that.fields);
                }
            }
        }

        @Override
        public final String toString() {
            // Prints id and title first, in a different order from the field declarations. A new
            // field has to be placed by hand here as well as in hashCode and equals.
            return new StringBuilder().append("Item(id=").append(id).append(", title=").append(title)
                .append(", startDate=").append(startDate).append(", endDate=").append(endDate)
                .append(", allDay=").append(allDay).append(", status=").append(status)
                .append(", statusUpdatedAt=").append(statusUpdatedAt).append(", module=").append(module)
                .append(", payload=").append(payload).append(", responsibleEmployees=")
                .append(responsibleEmployees).append(")").toString();
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getStartDate() {
            return this.startDate;
        }

        public final String getEndDate() {
            return this.endDate;
        }

        public final boolean isAllDay() {
            return this.allDay;
        }

        /**
         * Returns the item-level status string as received. It is dereferenced by hashCode, so a
         * non-null value is expected here.
         */
        public final String getStatus() {
            return this.status;
        }

        public final String getModule() {
            return this.module;
        }

        /**
         * Returns null when the item has no payload key. The sections inside are each optional as
         * well.
         */
        public final Payload getPayload() {
            return this.payload;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in the order id, title, startDate, endDate, allDay, status,
            // statusUpdatedAt, module, payload, responsibleEmployees, the same order equals uses.
            int result = this.id.hashCode();
            result = result * 31 + this.title.hashCode();
            result = result * 31 + (this.startDate == null ? 0 : this.startDate.hashCode());
            result = result * 31 + (this.endDate == null ? 0 : this.endDate.hashCode());
            // allDay always contributes a nonzero term: 1231 for true and 1237 for false.
            result = result * 31 + Boolean.hashCode(this.allDay);
            result = result * 31 + this.status.hashCode();
            result = result * 31 + this.statusUpdatedAt.hashCode();
            result = result * 31 + this.module.hashCode();
            result = result * 31 + (this.payload == null ? 0 : this.payload.hashCode());
            // List.hashCode recurses into each ResponsibleEmployee, so every employee's id and
            // title must also be non-null.
            return result * 31 + this.responsibleEmployees.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof Item)) {
                return false;
            } else {
                Item that = (Item) obj;
                // allDay is primitive and compared with ==. The other fields go through the
                // null-safe Intrinsics.areEqual, so items without dates or a payload still compare
                // correctly.
                return Intrinsics.areEqual(this.id, that.id) &&
                    Intrinsics.areEqual(this.title, that.title) &&
                    Intrinsics.areEqual(this.startDate, that.startDate) &&
                    Intrinsics.areEqual(this.endDate, that.endDate) &&
                    this.allDay == that.allDay &&
                    Intrinsics.areEqual(this.status, that.status) &&
                    Intrinsics.areEqual(this.statusUpdatedAt, that.statusUpdatedAt) &&
                    Intrinsics.areEqual(this.module, that.module) &&
                    Intrinsics.areEqual(this.payload, that.payload) &&
                    Intrinsics.areEqual(this.responsibleEmployees, that.responsibleEmployees);
            }
        }
    }

    @Override
    public final String toString() {
        // Prints tasks before nextCursor, the reverse of the field declarations. Each Item prints
        // in full, so the text grows with the page size.
        return new StringBuilder().append("MainTasksResponse(tasks=").append(tasks)
            .append(", nextCursor=").append(nextCursor).append(")").toString();
    }

    /**
     * It may be null, so check before iterating.
     */
    public final List<Item> getTasks() {
        return this.tasks;
    }

    /**
     * Returned exactly as received, possibly null. This class does not read or transform it.
     */
    public final String getNextCursor() {
        return this.nextCursor;
    }

    @Override
    public final int hashCode() {
        // Both fields are null-checked, so a response with neither field hashes to 0, and one with
        // an empty task list and no cursor hashes to 1 * 31 + 0 = 31. A non-empty list recurses
        // into every Item's hashCode and its required fields.
        return (this.tasks == null ? 0 : this.tasks.hashCode()) * 31 +
            (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MainTasksResponse)) {
            return false;
        } else {
            MainTasksResponse that = (MainTasksResponse) obj;
            // Tasks are compared first, element by element through List.equals, and then the
            // cursor, both null-safely.
            return Intrinsics.areEqual(this.tasks, that.tasks) &&
                Intrinsics.areEqual(this.nextCursor, that.nextCursor);
        }
    }
}
