/*
 * Models the JSON reply that carries one checklist template as plain Gson-mapped value objects.
 * The root holds a Template. The template's own sections and its stages (each stage with its own
 * sections) lead to FieldData entries, and each entry pairs a Field definition with optional
 * AnswerData scoring options. Each Field has a Properties object whose type-specific slots are set
 * only when the JSON carries the matching key. Formula settings point at other fields by id
 * through Param. No constructor or setter assigns any field, so values arrive only through
 * deserialization, and there is no call order to keep. Every type has null-safe value equality
 * through Kotlin's Intrinsics.areEqual, a 31-based hashCode over the same fields, and a toString
 * that lists them.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Root of the response: a single template, on which equality, hashing and printing all depend.
 */
public final class GetChecklistTemplateResponse {
    public static final int $stable = 0;
    /**
     * Gson fills this from the "template" key; if the key is absent the field stays null.
     */
    @SerializedName("template")
    private Template template;

    public final Template getTemplate() {
        return this.template;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetChecklistTemplateResponse)) {
            return false;
        }
        GetChecklistTemplateResponse getChecklistTemplateResponse = (GetChecklistTemplateResponse) obj;
        // Intrinsics.areEqual compares null-safely, so two responses that both lack a template are
        // equal here.
        return !Intrinsics.areEqual(this.template, getChecklistTemplateResponse.template) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Precondition: template must be non-null, because it is dereferenced directly and a null
        // value throws NullPointerException.
        return this.template.hashCode();
    }

    @Override
    public final String toString() {
        // Printing recurses through Template.toString into every stage, section, field and
        // property, so the result can be long for a large template.
        return "GetChecklistTemplateResponse(template=" + this.template + ")";
    }

    /**
     * Template holds id, title, an int version, template-level sections and stages, and each stage
     * carries its own sections. Getters hand back the stored lists themselves. Changes
     * made through them show up in this object's equals and hashCode.
     */
    public static final class Template {
        public static final int $stable = 0;
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        /**
         * A primitive int, so a missing "version" key leaves 0 rather than null.
         */
        @SerializedName("version")
        private int version;
        /**
         * Template-level sections, held apart from the sections nested inside each Stage.
         */
        @SerializedName("sections")
        private List<Section> sections;
        @SerializedName("stages")
        private List<Stage> stages;

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getVersion() {
            return this.version;
        }

        /**
         * Returns the stored list itself.
         */
        public final List<Section> getSections() {
            return this.sections;
        }

        public final List<Stage> getStages() {
            return this.stages;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Template)) {
                return false;
            }
            Template template = (Template) obj;
            // Checks short-circuit in the order id, title, version, sections, stages. List
            // equality is element by element in order, so the same sections in a different order
            // make two templates unequal.
            return Intrinsics.areEqual(this.id, template.id) && Intrinsics.areEqual(this.title, template.title) && this.version == template.version && Intrinsics.areEqual(this.sections, template.sections) && Intrinsics.areEqual(this.stages, template.stages);
        }

        @Override
        public final int hashCode() {
            // Folds id, title, version, sections and stages with factor 31. Objects.hashCode boxes
            // version, giving its int value, and maps a null sections list to 0. Id, title and
            // stages are dereferenced and must be non-null. Example: id "a" (97), title "b" (98),
            // version 2, sections null, stages empty (hash 1) gives (98 + 97*31)*31 = 96255, +2
            // then *31 = 2983967, +0 then *31 = 92502977, +1 = 92502978.
            return this.stages.hashCode() + (((this.title.hashCode() + this.id.hashCode() * 31) * 31 + java.util.Objects.hashCode(this.version)) * 31 + java.util.Objects.hashCode(this.sections)) * 31;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Template(id=").append(this.id).append(", title=").append(this.title).append(", version=").append(this.version).append(", sections=").append(this.sections).append(", stages=").append(this.stages).append(")").toString();
        }
    }

    /**
     * One stage of the template, with an id, a type string, a title, a numeric position and its
     * own list of sections.
     */
    public static final class Stage {
        public static final int $stable = 8;
        @SerializedName("id")
        private String id;
        @SerializedName("type")
        private String type;
        @SerializedName("title")
        private String title;
        /**
         * A long read from "position"; a missing key leaves 0.
         */
        @SerializedName("position")
        private long position;
        @SerializedName("sections")
        private List<Section> sections;

        public final String getId() {
            return this.id;
        }

        public final String getType() {
            return this.type;
        }

        public final String getTitle() {
            return this.title;
        }

        public final long getPosition() {
            return this.position;
        }

        public final List<Section> getSections() {
            return this.sections;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Stage)) {
                return false;
            }
            Stage stage = (Stage) obj;
            // Compares id, type, title, position and sections in that order; the section lists
            // must match element by element in order.
            return Intrinsics.areEqual(this.id, stage.id) && Intrinsics.areEqual(this.type, stage.type) && Intrinsics.areEqual(this.title, stage.title) && this.position == stage.position && Intrinsics.areEqual(this.sections, stage.sections);
        }

        @Override
        public final int hashCode() {
            // Order: id, type, title, position, sections, with factor 31. Long.hashCode folds the
            // high 32 bits into the low ones: position 5 gives 5, but 4294967297 gives 0. Example:
            // id "a", type "b", title "c", position 5, empty sections gives 3105*31 = 96255, +99 =
            // 96354, *31 = 2986974, +5 = 2986979, *31 = 92596349, +1 = 92596350. Sections, title,
            // type and id must be non-null.
            return this.sections.hashCode() + ((this.title.hashCode() + (this.type.hashCode() + this.id.hashCode() * 31) * 31) * 31 + Long.hashCode(this.position)) * 31;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Stage(id=").append(this.id).append(", type=").append(this.type).append(", title=").append(this.title).append(", position=").append(this.position).append(", sections=").append(this.sections).append(")").toString();
        }
    }

    /**
     * A titled, positioned group of FieldData entries with its own type string; used both at
     * template level and inside stages.
     */
    public static final class Section {
        public static final int $stable = 8;
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("position")
        private long position;
        /**
         * May be null without breaking hashCode, which routes this list through Objects.hashCode.
         */
        @SerializedName("fields")
        private List<FieldData> fields;
        @SerializedName("type")
        private String type;

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final long getPosition() {
            return this.position;
        }

        public final List<FieldData> getFields() {
            return this.fields;
        }

        public final String getType() {
            return this.type;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Section)) {
                return false;
            }
            Section section = (Section) obj;
            // Field lists are compared element by element in order, so reordering fields makes two
            // sections unequal.
            return Intrinsics.areEqual(this.id, section.id) && Intrinsics.areEqual(this.title, section.title) && this.position == section.position && Intrinsics.areEqual(this.fields, section.fields) && Intrinsics.areEqual(this.type, section.type);
        }

        @Override
        public final int hashCode() {
            // Order: id, title, position, fields, type. A null fields list contributes 0, but id,
            // title and type are dereferenced and must be non-null.
            return this.type.hashCode() + (((this.title.hashCode() + this.id.hashCode() * 31) * 31 + Long.hashCode(this.position)) * 31 + java.util.Objects.hashCode(this.fields)) * 31;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Section(id=").append(this.id).append(", title=").append(this.title).append(", position=").append(this.position).append(", fields=").append(this.fields).append(", type=").append(this.type).append(")").toString();
        }
    }

    /**
     * Pairs one Field definition with the optional scoring options for its answers.
     */
    public static final class FieldData {
        public static final int $stable = 0;
        @SerializedName("field")
        private Field field;
        /**
         * Read from the JSON key "answer_property"; it stays null when the key is absent, and
         * equality and hashing both allow that.
         */
        @SerializedName("answer_property")
        private AnswerData answerData;

        public final Field getField() {
            return this.field;
        }

        public final AnswerData getAnswerData() {
            return this.answerData;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FieldData)) {
                return false;
            }
            FieldData fieldData = (FieldData) obj;
            return Intrinsics.areEqual(this.field, fieldData.field) && Intrinsics.areEqual(this.answerData, fieldData.answerData);
        }

        @Override
        public final int hashCode() {
            // Field must be non-null; answerData may be null and then adds 0. Example: a field
            // hashing to 10 with no answerData gives 10*31 + 0 = 310.
            return (this.answerData == null ? 0 : this.answerData.hashCode()) + (this.field.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "FieldData(field=" + this.field + ", answerData=" + this.answerData + ")";
        }

        /**
         * Holds up to three answer-kind scoring properties (list, bool, text); any of them may be
         * null.
         */
        public static final class AnswerData {
            public static final int $stable = 8;
            @SerializedName("list")
            private ListProperty list;
            @SerializedName("bool")
            private BoolProperty bool;
            @SerializedName("text")
            private TextProperty text;

            public final BoolProperty getBool() {
                return this.bool;
            }

            public final ListProperty getList() {
                return this.list;
            }

            public final TextProperty getText() {
                return this.text;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AnswerData)) {
                    return false;
                }
                AnswerData answerData = (AnswerData) obj;
                // Compares bool, then list, then text, which is not the order the fields are
                // declared in; hashCode and toString use the same bool, list, text order.
                return Intrinsics.areEqual(this.bool, answerData.bool) && Intrinsics.areEqual(this.list, answerData.list) && Intrinsics.areEqual(this.text, answerData.text);
            }

            @Override
            public final int hashCode() {
                // Each part is null-tolerant, with null adding 0. Example: all three null gives 0;
                // only text hashing to 7 gives 7; only bool hashing to 7 gives 7*31*31 = 6727,
                // because bool is the first term and is multiplied twice.
                return (this.text == null ? 0 : this.text.hashCode()) + (((this.list == null ? 0 : this.list.hashCode()) + ((this.bool == null ? 0 : this.bool.hashCode()) * 31)) * 31);
            }

            @Override
            public final String toString() {
                return "AnswerData(bool=" + this.bool + ", list=" + this.list + ", text=" + this.text + ")";
            }

            /**
             * Scoring for list answers: a map from string key to ListOption, plus a separate
             * ListOption under "empty".
             */
            public static final class ListProperty {
                public static final int $stable = 8;
                @SerializedName("options")
                private Map<String, ListOption> options;
                @SerializedName("empty")
                private ListOption empty;

                public final Map<String, ListOption> getOptions() {
                    return this.options;
                }

                public final ListOption getEmpty() {
                    return this.empty;
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof ListProperty)) {
                        return false;
                    }
                    ListProperty listProperty = (ListProperty) obj;
                    // Map equality ignores iteration order and needs the same key set with equal
                    // ListOption values.
                    return Intrinsics.areEqual(this.options, listProperty.options) && Intrinsics.areEqual(this.empty, listProperty.empty);
                }

                @Override
                public final int hashCode() {
                    // Both empty and options are dereferenced, so both must be non-null for
                    // hashing to succeed.
                    return this.empty.hashCode() + (this.options.hashCode() * 31);
                }

                @Override
                public final String toString() {
                    return "ListProperty(options=" + this.options + ", empty=" + this.empty + ")";
                }
            }

            /**
             * A weight string plus a violation flag. TextOption and BoolOption have the same
             * shape, but the instanceof check means values of different option types are never
             * equal even with identical contents.
             */
            public static final class ListOption {
                public static final int $stable = 0;
                /**
                 * Bound to "is_violation"; a missing key leaves false.
                 */
                @SerializedName("is_violation")
                private boolean isViolation;
                @SerializedName("weight")
                private String weight;

                public final String getWeight() {
                    return this.weight;
                }

                public final boolean isViolation() {
                    return this.isViolation;
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof ListOption)) {
                        return false;
                    }
                    ListOption listOption = (ListOption) obj;
                    // Compares weight with the null-safe check and the flag with ==.
                    return Intrinsics.areEqual(this.weight, listOption.weight) && this.isViolation == listOption.isViolation;
                }

                @Override
                public final int hashCode() {
                    // Weight must be non-null. Example: weight "a" (97) gives 3007 here; adding
                    // Boolean.hashCode yields 4238 when isViolation is true (1231) and 4244 when
                    // it is false (1237).
                    int hashString = this.weight.hashCode() * 31;
                    return Boolean.hashCode(this.isViolation) + hashString;
                }

                @Override
                public final String toString() {
                    return "ListOption(weight=" + this.weight + ", isViolation=" + this.isViolation + ")";
                }
            }

            /**
             * Scoring for text answers: one option for a filled answer and one for an empty
             * answer.
             */
            public static final class TextProperty {
                public static final int $stable = 0;
                @SerializedName("filled")
                private TextOption filled;
                @SerializedName("empty")
                private TextOption empty;

                public final TextOption getFilled() {
                    return this.filled;
                }

                public final TextOption getEmpty() {
                    return this.empty;
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof TextProperty)) {
                        return false;
                    }
                    TextProperty textProperty = (TextProperty) obj;
                    // Both options are compared null-safely, filled before empty.
                    return Intrinsics.areEqual(this.filled, textProperty.filled) && Intrinsics.areEqual(this.empty, textProperty.empty);
                }

                @Override
                public final int hashCode() {
                    // Filled and empty are both dereferenced here and must be non-null; the result
                    // is filled*31 + empty.
                    return this.empty.hashCode() + (this.filled.hashCode() * 31);
                }

                @Override
                public final String toString() {
                    return "TextProperty(filled=" + this.filled + ", empty=" + this.empty + ")";
                }
            }

            /**
             * Weight and violation flag for one outcome of a text answer; it shares ListOption's
             * equality and hashing scheme.
             */
            public static final class TextOption {
                public static final int $stable = 0;
                @SerializedName("is_violation")
                private boolean isViolation;
                @SerializedName("weight")
                private String weight;

                public final String getWeight() {
                    return this.weight;
                }

                public final boolean isViolation() {
                    return this.isViolation;
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof TextOption)) {
                        return false;
                    }
                    TextOption textOption = (TextOption) obj;
                    return Intrinsics.areEqual(this.weight, textOption.weight) && this.isViolation == textOption.isViolation;
                }

                @Override
                public final int hashCode() {
                    // Same scheme as ListOption: weight "a" with isViolation false gives 3007 +
                    // 1237 = 4244.
                    int hashString = this.weight.hashCode() * 31;
                    return Boolean.hashCode(this.isViolation) + hashString;
                }

                @Override
                public final String toString() {
                    return "TextOption(weight=" + this.weight + ", isViolation=" + this.isViolation + ")";
                }
            }

            /**
             * Scoring for boolean answers, with one option each for true, false and empty. The
             * Java names differ from the JSON keys "true" and "false" because those words cannot
             * be identifiers.
             */
            public static final class BoolProperty {
                public static final int $stable = 0;
                @SerializedName("false")
                private BoolOption falseOption;
                @SerializedName("empty")
                private BoolOption empty;
                @SerializedName("true")
                private BoolOption trueOption;

                public final BoolOption getFalseOption() {
                    return this.falseOption;
                }

                public final BoolOption getEmpty() {
                    return this.empty;
                }

                public final BoolOption getTrueOption() {
                    return this.trueOption;
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof BoolProperty)) {
                        return false;
                    }
                    BoolProperty boolProperty = (BoolProperty) obj;
                    // Compares trueOption, falseOption and empty, which is not the declaration
                    // order.
                    return Intrinsics.areEqual(this.trueOption, boolProperty.trueOption) && Intrinsics.areEqual(this.falseOption, boolProperty.falseOption) && Intrinsics.areEqual(this.empty, boolProperty.empty);
                }

                @Override
                public final int hashCode() {
                    // Computed as (trueOption*31 + falseOption)*31 + empty over each option's
                    // hash; all three options must be non-null.
                    return this.empty.hashCode() + ((this.falseOption.hashCode() + (this.trueOption.hashCode() * 31)) * 31);
                }

                @Override
                public final String toString() {
                    return "BoolProperty(trueOption=" + this.trueOption + ", falseOption=" + this.falseOption + ", empty=" + this.empty + ")";
                }
            }

            /**
             * Weight and violation flag for one outcome of a boolean answer; equal only to another
             * BoolOption.
             */
            public static final class BoolOption {
                public static final int $stable = 0;
                @SerializedName("is_violation")
                private boolean isViolation;
                @SerializedName("weight")
                private String weight;

                public final String getWeight() {
                    return this.weight;
                }

                public final boolean isViolation() {
                    return this.isViolation;
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof BoolOption)) {
                        return false;
                    }
                    BoolOption boolOption = (BoolOption) obj;
                    return Intrinsics.areEqual(this.weight, boolOption.weight) && this.isViolation == boolOption.isViolation;
                }

                @Override
                public final int hashCode() {
                    // Weight must be non-null; example: weight "b" (98) with isViolation true
                    // gives 3038 + 1231 = 4269.
                    int hashString = this.weight.hashCode() * 31;
                    return Boolean.hashCode(this.isViolation) + hashString;
                }

                @Override
                public final String toString() {
                    return "BoolOption(weight=" + this.weight + ", isViolation=" + this.isViolation + ")";
                }
            }
        }
    }

    /**
     * Definition of one checklist field: identity, display name, type string, required and
     * disabled flags, position, description and type-specific properties.
     */
    public static final class Field {
        public static final int $stable = 0;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("type")
        private String type;
        /**
         * Missing "required" or "disabled" keys leave these flags false, since they are
         * primitives.
         */
        @SerializedName("required")
        private boolean required;
        @SerializedName("position")
        private long position;
        /**
         * Type-specific settings for this field; hashCode dereferences this object, so it must be
         * present.
         */
        @SerializedName("properties")
        private Properties properties;
        @SerializedName("disabled")
        private boolean disabled;
        /**
         * Also dereferenced by hashCode, so a field without a description cannot be hashed.
         */
        @SerializedName("description")
        private String description;

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getType() {
            return this.type;
        }

        public final boolean isRequired() {
            return this.required;
        }

        public final long getPosition() {
            return this.position;
        }

        public final Properties getProperties() {
            return this.properties;
        }

        public final boolean isDisabled() {
            return this.disabled;
        }

        public final String getDescription() {
            return this.description;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Field)) {
                return false;
            }
            Field field = (Field) obj;
            // Strings and properties are compared null-safely, and the two booleans and the long
            // position with ==.
            return Intrinsics.areEqual(this.id, field.id) && Intrinsics.areEqual(this.name, field.name) && Intrinsics.areEqual(this.type, field.type) && this.required == field.required && this.position == field.position && Intrinsics.areEqual(this.properties, field.properties) && this.disabled == field.disabled && Intrinsics.areEqual(this.description, field.description);
        }

        @Override
        public final int hashCode() {
            // Order: id, name, type, required, position, properties, disabled, description, each
            // step multiplying by 31. Booleans add 1231 for true or 1237 for false. Id, name,
            // type, properties and description must all be non-null; sums wrap silently on int
            // overflow.
            return this.description.hashCode() + ((this.properties.hashCode() + (((this.type.hashCode() + (this.name.hashCode() + this.id.hashCode() * 31) * 31) * 31 + Boolean.hashCode(this.required)) * 31 + Long.hashCode(this.position)) * 31) * 31 + Boolean.hashCode(this.disabled)) * 31;
        }

        @Override
        public final String toString() {
            // Built over three statements on one StringBuilder; the output matches a single
            // chained call.
            StringBuilder builder = new StringBuilder("Field(id=").append(this.id).append(", name=").append(this.name).append(", type=");
            builder.append(this.type).append(", required=").append(this.required).append(", position=");
            return builder.append(this.position).append(", properties=").append(this.properties).append(", disabled=").append(this.disabled).append(", description=").append(this.description).append(")").toString();
        }
    }

    /**
     * Holds eight optional slots of type-specific settings; a slot holds a value only when the
     * JSON has the matching key.
     */
    public static final class Properties {
        public static final int $stable = 0;
        /**
         * Each slot is final and starts as null; nothing in this class reassigns it, so any
         * non-null value comes from deserialization.
         */
        @SerializedName("text")
        private final TextProps text = null;
        @SerializedName("datetime")
        private final DateTimeProps dateTime = null;
        @SerializedName("bool")
        private final BoolProps bool = null;
        @SerializedName("photo")
        private final PhotoProps photo = null;
        @SerializedName("formula")
        private final FormulaProps formula = null;
        @SerializedName("list")
        private final ListProps list = null;
        /**
         * The trailing underscore is needed because double is a Java keyword; the JSON key is
         * still "double".
         */
        @SerializedName("double")
        private final DoubleProps double_ = null;
        @SerializedName("timer")
        private final TimerProps timer = null;

        public final DoubleProps getDouble() {
            return this.double_;
        }

        public final PhotoProps getPhoto() {
            return this.photo;
        }

        public final ListProps getList() {
            return this.list;
        }

        public final DateTimeProps getDateTime() {
            return this.dateTime;
        }

        public final BoolProps getBool() {
            return this.bool;
        }

        public final FormulaProps getFormula() {
            return this.formula;
        }

        public final TimerProps getTimer() {
            return this.timer;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Properties)) {
                return false;
            }
            Properties properties = (Properties) obj;
            // Compares text, double, photo, list, dateTime, bool, formula and timer in that order,
            // each null-safely.
            return Intrinsics.areEqual(this.text, properties.text) && Intrinsics.areEqual(this.double_, properties.double_) && Intrinsics.areEqual(this.photo, properties.photo) && Intrinsics.areEqual(this.list, properties.list) && Intrinsics.areEqual(this.dateTime, properties.dateTime) && Intrinsics.areEqual(this.bool, properties.bool) && Intrinsics.areEqual(this.formula, properties.formula) && Intrinsics.areEqual(this.timer, properties.timer);
        }

        @Override
        public final int hashCode() {
            // Each slot may be null and then adds 0, and every earlier term is multiplied by 31
            // once per later slot. Example: only double_ set with decimalPlaces 2 (hash 2) gives
            // 2*31 = 62, then 1922, 59582, 1847042, 57258302 and finally 1775007362 after the
            // formula step, with timer adding 0.
            return (this.timer == null ? 0 : this.timer.hashCode()) + (((this.formula == null ? 0 : this.formula.hashCode()) + (((this.bool == null ? 0 : this.bool.hashCode()) + (((this.dateTime == null ? 0 : this.dateTime.hashCode()) + (((this.list == null ? 0 : this.list.hashCode()) + (((this.photo == null ? 0 : this.photo.hashCode()) + (((this.double_ == null ? 0 : this.double_.hashCode()) + ((this.text == null ? 0 : this.text.hashCode()) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
        }

        @Override
        public final String toString() {
            return "Properties(text=" + this.text + ", double=" + this.double_ + ", photo=" + this.photo + ", list=" + this.list + ", dateTime=" + this.dateTime + ", bool=" + this.bool + ", formula=" + this.formula + ", timer=" + this.timer + ")";
        }
    }

    /**
     * Settings for list fields: the selectable options, a list id and whether more than one option
     * may be chosen.
     */
    public static final class ListProps {
        public static final int $stable = 8;
        @SerializedName("options")
        private List<Option> options;
        @SerializedName("list_id")
        private String listId;
        /**
         * A missing "multiple" key leaves false.
         */
        @SerializedName("multiple")
        private boolean multiple;

        public final List<Option> getOptions() {
            return this.options;
        }

        public final boolean isMultiple() {
            return this.multiple;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListProps)) {
                return false;
            }
            ListProps listProps = (ListProps) obj;
            // Options are compared element by element in order, then listId null-safely, then the
            // flag.
            return Intrinsics.areEqual(this.options, listProps.options) && Intrinsics.areEqual(this.listId, listProps.listId) && this.multiple == listProps.multiple;
        }

        @Override
        public final int hashCode() {
            // Options and listId must be non-null. Example: empty options (1), listId "a" (97),
            // multiple true gives (97 + 31)*31 + 1231 = 3968 + 1231 = 5199.
            return Boolean.hashCode(this.multiple) + (this.listId.hashCode() + this.options.hashCode() * 31) * 31;
        }

        @Override
        public final String toString() {
            return new StringBuilder("ListProps(options=").append(this.options).append(", listId=").append(this.listId).append(", multiple=").append(this.multiple).append(")").toString();
        }
    }

    /**
     * One selectable list entry with id, name, a mention count, a position and a sort order.
     */
    public static final class Option {
        public static final int $stable = 0;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * An int for "number_of_mentions"; missing keys for it, position or sortOrder leave 0.
         */
        @SerializedName("number_of_mentions")
        private int numberOfMentions;
        @SerializedName("position")
        private long position;
        @SerializedName("sort_order")
        private long sortOrder;

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final long getSortOrder() {
            return this.sortOrder;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Option)) {
                return false;
            }
            Option option = (Option) obj;
            // Position is checked before numberOfMentions, though it is declared after it;
            // hashCode and toString follow the same order.
            return Intrinsics.areEqual(this.id, option.id) && Intrinsics.areEqual(this.name, option.name) && this.position == option.position && this.numberOfMentions == option.numberOfMentions && this.sortOrder == option.sortOrder;
        }

        @Override
        public final int hashCode() {
            // Id and name must be non-null. Objects.hashCode boxes numberOfMentions and yields its
            // value, and Long.hashCode folds position and sortOrder, so small values add
            // themselves.
            return Long.hashCode(this.sortOrder) + (((this.name.hashCode() + this.id.hashCode() * 31) * 31 + Long.hashCode(this.position)) * 31 + java.util.Objects.hashCode(this.numberOfMentions)) * 31;
        }

        @Override
        public final String toString() {
            return "Option(id=" + this.id + ", name=" + this.name + ", position=" + this.position + ", numberOfMentions=" + this.numberOfMentions + ", sortOrder=" + this.sortOrder + ")";
        }
    }

    /**
     * Settings for formula fields: the decimal places, the formula string and named function
     * calls.
     */
    public static final class FormulaProps {
        public static final int $stable = 8;
        @SerializedName("decimal_places")
        private int decimalPlaces;
        @SerializedName("formula")
        private String formula;
        /**
         * Keyed by string; map equality ignores entry order.
         */
        @SerializedName("function_calls")
        private Map<String, FunctionCall> functionCalls;

        public final int getDecimalPlaces() {
            return this.decimalPlaces;
        }

        public final Map<String, FunctionCall> getFunctionCalls() {
            return this.functionCalls;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FormulaProps)) {
                return false;
            }
            FormulaProps formulaProps = (FormulaProps) obj;
            return this.decimalPlaces == formulaProps.decimalPlaces && Intrinsics.areEqual(this.formula, formulaProps.formula) && Intrinsics.areEqual(this.functionCalls, formulaProps.functionCalls);
        }

        @Override
        public final int hashCode() {
            // Formula and functionCalls must be non-null. Example: decimalPlaces 2, formula "a"
            // (97), empty map (0) gives (97 + 2*31)*31 + 0 = 4929.
            return this.functionCalls.hashCode() + (this.formula.hashCode() + Integer.hashCode(this.decimalPlaces) * 31) * 31;
        }

        @Override
        public final String toString() {
            return "FormulaProps(decimalPlaces=" + this.decimalPlaces + ", formula=" + this.formula + ", functionCalls=" + this.functionCalls + ")";
        }
    }

    /**
     * Holds up to three kinds of formula input: a field parameter, a time difference, or a value
     * from the previous entry; any may be null.
     */
    public static final class FunctionCall {
        public static final int $stable = 8;
        @SerializedName("param")
        private Param param;
        @SerializedName("time_difference")
        private TimeDifference timeDifference;
        /**
         * Read from the JSON key "use_from_previous_entry".
         */
        @SerializedName("use_from_previous_entry")
        private PreviousEntry previousEntry;

        public final Param getParam() {
            return this.param;
        }

        public final TimeDifference getTimeDifference() {
            return this.timeDifference;
        }

        public final PreviousEntry getPreviousEntry() {
            return this.previousEntry;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FunctionCall)) {
                return false;
            }
            FunctionCall functionCall = (FunctionCall) obj;
            return Intrinsics.areEqual(this.param, functionCall.param) && Intrinsics.areEqual(this.timeDifference, functionCall.timeDifference) && Intrinsics.areEqual(this.previousEntry, functionCall.previousEntry);
        }

        @Override
        public final int hashCode() {
            // Null-tolerant throughout. Example: only param hashing to 5 gives 5*31*31 = 4805,
            // only previousEntry hashing to 5 gives 5.
            return (this.previousEntry == null ? 0 : this.previousEntry.hashCode()) + (((this.timeDifference == null ? 0 : this.timeDifference.hashCode()) + ((this.param == null ? 0 : this.param.hashCode()) * 31)) * 31);
        }

        @Override
        public final String toString() {
            return "FunctionCall(param=" + this.param + ", timeDifference=" + this.timeDifference + ", previousEntry=" + this.previousEntry + ")";
        }
    }

    /**
     * Wraps a single field id; it is used both as a FunctionCall parameter and as a DateTimeValue
     * value.
     */
    public static final class Param {
        public static final int $stable = 0;
        @SerializedName("field_id")
        private String fieldId;

        public final String getFieldId() {
            return this.fieldId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Param)) {
                return false;
            }
            return Intrinsics.areEqual(this.fieldId, ((Param) obj).fieldId);
        }

        @Override
        public final int hashCode() {
            // Requires a non-null fieldId, unlike equals, which treats two null ids as equal.
            return this.fieldId.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("Param(fieldId=").append(this.fieldId).append(")").toString();
        }
    }

    /**
     * Settings for timer fields: the field ids and position ids to notify, an action string and
     * whether a stage may be filled early.
     */
    public static final class TimerProps {
        public static final int $stable = 0;
        @SerializedName("notification_field_ids")
        private List<String> notificationFieldIds;
        @SerializedName("action")
        private String action;
        @SerializedName("allow_early_stage_filling")
        private boolean allowEarlyStageFilling;
        /**
         * May be null without breaking hashCode, which uses Objects.hashCode for this list.
         */
        @SerializedName("notification_employee_position_ids")
        private List<String> notificationEmployeePositionIds;

        public final List<String> getNotificationFieldIds() {
            return this.notificationFieldIds;
        }

        public final List<String> getNotificationEmployeePositionIds() {
            return this.notificationEmployeePositionIds;
        }

        public final String getAction() {
            return this.action;
        }

        public final boolean isAllowEarlyStageFilling() {
            return this.allowEarlyStageFilling;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimerProps)) {
                return false;
            }
            TimerProps timerProps = (TimerProps) obj;
            // Both id lists are compared element by element in order.
            return Intrinsics.areEqual(this.notificationFieldIds, timerProps.notificationFieldIds) && Intrinsics.areEqual(this.notificationEmployeePositionIds, timerProps.notificationEmployeePositionIds) && Intrinsics.areEqual(this.action, timerProps.action) && this.allowEarlyStageFilling == timerProps.allowEarlyStageFilling;
        }

        @Override
        public final int hashCode() {
            // NotificationFieldIds and action must be non-null. Example: empty field ids (1), null
            // position ids (0), action "a" (97), flag false gives ((31 + 0)*31 + 97)*31 + 1237 =
            // 34035.
            int hashString = (this.action.hashCode() + (this.notificationFieldIds.hashCode() * 31 + java.util.Objects.hashCode(this.notificationEmployeePositionIds)) * 31) * 31;
            return Boolean.hashCode(this.allowEarlyStageFilling) + hashString;
        }

        @Override
        public final String toString() {
            return "TimerProps(notificationFieldIds=" + this.notificationFieldIds + ", notificationEmployeePositionIds=" + this.notificationEmployeePositionIds + ", action=" + this.action + ", allowEarlyStageFilling=" + this.allowEarlyStageFilling + ")";
        }
    }

    /**
     * A time-difference formula input: date-time values that reference fields, and an optional
     * unit string for the result.
     */
    public static final class TimeDifference {
        public static final int $stable = 8;
        @SerializedName("values")
        private List<DateTimeValue> values;
        @SerializedName("result_in")
        private String resultIn;

        public final List<DateTimeValue> getValues() {
            return this.values;
        }

        public final String getResultIn() {
            return this.resultIn;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimeDifference)) {
                return false;
            }
            TimeDifference timeDifference = (TimeDifference) obj;
            // Values must match element by element in order; resultIn is compared null-safely.
            return Intrinsics.areEqual(this.values, timeDifference.values) && Intrinsics.areEqual(this.resultIn, timeDifference.resultIn);
        }

        @Override
        public final int hashCode() {
            // Values must be non-null; a null resultIn adds 0, so an empty values list with no
            // unit hashes to 31.
            return (this.resultIn == null ? 0 : this.resultIn.hashCode()) + (this.values.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "TimeDifference(values=" + this.values + ", resultIn=" + this.resultIn + ")";
        }
    }

    /**
     * Wraps one Param under the JSON key "value", pointing at the field that supplies a date-time.
     */
    public static final class DateTimeValue {
        public static final int $stable = 0;
        @SerializedName("value")
        private Param value;

        public final Param getValue() {
            return this.value;
        }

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
            // The wrapped Param must be non-null, and its own fieldId must be too, since both are
            // dereferenced.
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "DateTimeValue(value=" + this.value + ")";
        }
    }

    /**
     * Settings for date-time fields: only a flag read from "only_date", false when absent.
     */
    public static final class DateTimeProps {
        public static final int $stable = 0;
        @SerializedName("only_date")
        private boolean onlyDate;

        public final boolean isOnlyDate() {
            return this.onlyDate;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DateTimeProps)) {
                return false;
            }
            return this.onlyDate == ((DateTimeProps) obj).onlyDate;
        }

        @Override
        public final int hashCode() {
            // Equal to Boolean.hashCode of the flag, so 1231 or 1237.
            return Boolean.hashCode(this.onlyDate);
        }

        @Override
        public final String toString() {
            return new StringBuilder("DateTimeProps(onlyDate=").append(this.onlyDate).append(")").toString();
        }
    }

    /**
     * Settings for photo fields: only a flag read from "can_use_gallery", false when absent.
     */
    public static final class PhotoProps {
        public static final int $stable = 0;
        @SerializedName("can_use_gallery")
        private boolean canUseGallery;

        public final boolean isCanUseGallery() {
            return this.canUseGallery;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PhotoProps)) {
                return false;
            }
            return this.canUseGallery == ((PhotoProps) obj).canUseGallery;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.canUseGallery);
        }

        @Override
        public final String toString() {
            return new StringBuilder("PhotoProps(canUseGallery=").append(this.canUseGallery).append(")").toString();
        }
    }

    /**
     * A previous-entry formula input: a field id and a double default.
     */
    public static final class PreviousEntry {
        public static final int $stable = 0;
        @SerializedName("field_id")
        private String fieldId;
        /**
         * A missing "default_value" key leaves 0.0.
         */
        @SerializedName("default_value")
        private double defaultValue;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PreviousEntry)) {
                return false;
            }
            PreviousEntry previousEntry = (PreviousEntry) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // Double.hashCode.
            return Intrinsics.areEqual(this.fieldId, previousEntry.fieldId) && Double.compare(this.defaultValue, previousEntry.defaultValue) == 0;
        }

        @Override
        public final int hashCode() {
            // FieldId must be non-null. Double.hashCode folds the bit pattern: 0.0 gives 0 while
            // -0.0 gives -2147483648, consistent with equals telling them apart.
            return Double.hashCode(this.defaultValue) + (this.fieldId.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "PreviousEntry(fieldId=" + this.fieldId + ", defaultValue=" + this.defaultValue + ")";
        }
    }

    /**
     * Settings for numeric fields: only the decimal places, 0 when absent.
     */
    public static final class DoubleProps {
        public static final int $stable = 0;
        @SerializedName("decimal_places")
        private int decimalPlaces;

        public final int getDecimalPlaces() {
            return this.decimalPlaces;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DoubleProps)) {
                return false;
            }
            return this.decimalPlaces == ((DoubleProps) obj).decimalPlaces;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the value itself, so 2 decimal places hash to 2.
            return Integer.hashCode(this.decimalPlaces);
        }

        @Override
        public final String toString() {
            return new StringBuilder("DoubleProps(decimalPlaces=").append(this.decimalPlaces).append(")").toString();
        }
    }

    /**
     * Settings for boolean fields: display titles for the true and false choices.
     */
    public static final class BoolProps {
        public static final int $stable = 0;
        @SerializedName("title_false")
        private String titleFalse;
        @SerializedName("title_true")
        private String titleTrue;

        public final String getTitleFalse() {
            return this.titleFalse;
        }

        public final String getTitleTrue() {
            return this.titleTrue;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BoolProps)) {
                return false;
            }
            BoolProps boolProps = (BoolProps) obj;
            // TitleTrue is compared before titleFalse, the reverse of declaration order; hashCode
            // and toString use the same order.
            return Intrinsics.areEqual(this.titleTrue, boolProps.titleTrue) && Intrinsics.areEqual(this.titleFalse, boolProps.titleFalse);
        }

        @Override
        public final int hashCode() {
            // Both titles must be non-null; example: titleTrue "a" and titleFalse "b" give 97*31 +
            // 98 = 3105.
            return this.titleFalse.hashCode() + (this.titleTrue.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return new StringBuilder("BoolProps(titleTrue=").append(this.titleTrue).append(", titleFalse=").append(this.titleFalse).append(")").toString();
        }
    }

    /**
     * Settings for text fields: only an entity id from "entity_id".
     */
    public static final class TextProps {
        public static final int $stable = 0;
        @SerializedName("entity_id")
        private String entityId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TextProps)) {
                return false;
            }
            return Intrinsics.areEqual(this.entityId, ((TextProps) obj).entityId);
        }

        @Override
        public final int hashCode() {
            // Requires a non-null entityId, while equals accepts two nulls as equal.
            return this.entityId.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("TextProps(entityId=").append(this.entityId).append(")").toString();
        }
    }
}
