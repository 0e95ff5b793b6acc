/*
 * Defines the Gson-mapped shape of a server reply describing one checklist field, the value
 * recorded for it, the corrective action raised against it, and the section and check it belongs
 * to. Gson reads the JSON top-down into these nested data classes by matching each @SerializedName
 * key to a property. No parsing, validation or conversion happens here, so dates, weights and ids
 * stay as the raw strings or numbers sent.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response

import com.google.gson.annotations.SerializedName

/**
 * Root object. Each of its five parts comes from its own top-level key, and all of them are
 * declared non-null.
 */
data class GetFieldCorrectiveActionResponse(
    @SerializedName("field")
    val fieldData: FieldData,
    @SerializedName("check_value")
    val checkValue: CheckValue,
    @SerializedName("corrective_action")
    val correctiveAction: CorrectiveAction,
    @SerializedName("section")
    val section: Section,
    @SerializedName("check")
    val check: Check
) {
    /**
     * Pairs the field definition with its optional scoring rules. answerProperty is null when the
     * JSON omits it or sends null.
     */
    data class FieldData(
        @SerializedName("field")
        val field: Field,
        @SerializedName("answer_property")
        val answerProperty: AnswerProperty?
    )

    /**
     * Static definition of the field as configured, as opposed to the answer held in CheckValue.
     * type is kept as a free string, and position is a Long that these classes never use for
     * sorting.
     */
    data class Field(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("required")
        val required: Boolean,
        @SerializedName("position")
        val position: Long,
        @SerializedName("properties")
        val properties: Properties,
        @SerializedName("disabled")
        val disabled: Boolean,
        @SerializedName("readonly")
        val readonly: Boolean,
        @SerializedName("description")
        val description: String
    ) {
        /**
         * Type-specific settings for the field. Every slot is nullable with a null default, so a
         * field carries only the objects its JSON includes. Gson sets properties by reflection, so
         * keys absent from the JSON end up null.
         */
        data class Properties(
            @SerializedName("double")        val double:        DoubleProps?   = null,
            @SerializedName("list")          val listProps:     ListProps?     = null,
            @SerializedName("datetime")      val dateTime:      DateTimeProps? = null,
            @SerializedName("bool")          val bool:          BoolProps?     = null,
            @SerializedName("formula")       val formula:       FormulaProps?  = null,
            @SerializedName("timer")         val timer:         TimerProps?    = null
        )

        data class DoubleProps(
            @SerializedName("decimal_places") val decimalPlaces: Int
        )

        /**
         * multiple tells whether more than one option may be chosen. The chosen options themselves
         * arrive separately in CheckValue.Value.listValue.
         */
        data class ListProps(
            @SerializedName("options")  val options:  List<Option>,
            @SerializedName("list_id")  val listId:   String,
            @SerializedName("multiple") val multiple: Boolean
        )

        /**
         * Both position and sortOrder are carried as received. Nothing here decides which one
         * governs display order.
         */
        data class Option(
            @SerializedName("id")                 val id:               String,
            @SerializedName("name")               val name:             String,
            @SerializedName("position")           val position:         Long,
            @SerializedName("number_of_mentions") val numberOfMentions: Int,
            @SerializedName("sort_order")         val sortOrder:        Long
        )

        data class DateTimeProps(
            @SerializedName("only_date") val onlyDate: Boolean
        )

        data class BoolProps(
            @SerializedName("title_true")  val titleTrue:  String,
            @SerializedName("title_false") val titleFalse: String
        )

        data class FormulaProps(
            @SerializedName("decimal_places") val decimalPlaces: Int
        )

        /**
         * The notification lists hold plain id strings rather than resolved objects. action is an
         * uninterpreted string.
         */
        data class TimerProps(
            @SerializedName("notification_field_ids")            val notificationFieldIds:            List<String>,
            @SerializedName("notification_employee_position_ids") val notificationEmployeePositionIds: List<String>,
            @SerializedName("action")                             val action:                          String
        )
    }

    /**
     * Scoring rules for an answer, keyed by answer kind. Each kind is nullable, so only the kinds
     * present in the JSON are filled.
     */
    data class AnswerProperty(
        @SerializedName("bool") val bool: BoolProperty?,
        @SerializedName("list") val list: ListProperty?,
        @SerializedName("text") val text: TextProperty?
    ) {
        /**
         * The JSON keys "true" and "false" are renamed to trueOption and falseOption, because true
         * and false are reserved words in Kotlin. empty covers the unanswered case.
         */
        data class BoolProperty(
            @SerializedName("true")  val trueOption:  BoolOption,
            @SerializedName("false") val falseOption: BoolOption,
            @SerializedName("empty") val empty:       BoolOption
        )

        data class BoolOption(
            @SerializedName("weight")       val weight:      String,
            @SerializedName("is_violation") val isViolation: Boolean
        )

        /**
         * options is read from a JSON object, whose keys become the map keys as strings. empty
         * applies when no option is chosen.
         */
        data class ListProperty(
            @SerializedName("options") val options: Map<String, WeightData>,
            @SerializedName("empty")   val empty:   WeightData
        )

        /**
         * Unlike BoolOption and TextOption, weight here is nullable, so code that reads list
         * weights must handle null.
         */
        data class WeightData(
            @SerializedName("weight")       val weight:      String?,
            @SerializedName("is_violation") val isViolation: Boolean
        )

        data class TextProperty(
            @SerializedName("filled") val filled: TextOption,
            @SerializedName("empty")  val empty:  TextOption
        )

        data class TextOption(
            @SerializedName("weight")       val weight:      String,
            @SerializedName("is_violation") val isViolation: Boolean
        )
    }

    /**
     * The answer recorded for the field. photos here is a list of plain strings, whereas
     * corrective-action photos use PhotoRef objects.
     */
    data class CheckValue(
        @SerializedName("fieldValue")
        val fieldValue: FieldValue,
        @SerializedName("comment")
        val comment: String,
        @SerializedName("photos")
        val photos: List<String>
    ) {
        /**
         * The wrapper key is literally "fieldValue", in camelCase, unlike the snake_case keys used
         * elsewhere.
         */
        data class FieldValue(
            @SerializedName("id")
            val id: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("value")
            val value: Value
        )

        /**
         * Typed slots for the answer, mirroring Field.Properties, and likewise null unless the
         * JSON supplies that key. For example, an answer sent as {"bool":{"value":true}} fills
         * only bool, and every other slot stays null.
         */
        data class Value(
            @SerializedName("text")
            val text: TextValue? = null,
            @SerializedName("int")
            val int: IntValue? = null,
            @SerializedName("double")
            val double: DoubleValue? = null,
            @SerializedName("photo")
            val photo: PhotoValue? = null,
            @SerializedName("signature")
            val signature: SignatureValue? = null,
            @SerializedName("list")
            val listValue: ListValue? = null,
            @SerializedName("datetime")
            val dateTime: DateTimeValue? = null,
            @SerializedName("bool")
            val bool: BoolValue? = null,
            @SerializedName("formula")
            val formula: FormulaValue? = null,
            @SerializedName("timer")
            val timer: TimerValue? = null
        )

        data class TextValue(
            @SerializedName("value")
            val value: String,
            @SerializedName("entity_id")
            val entityId: String
        )

        data class IntValue(
            @SerializedName("value")
            val value: String
        )

        data class DoubleValue(
            @SerializedName("value")
            val value: Double
        )

        /**
         * A photo answer is a list of PhotoRef id objects, so an empty list means no photos rather
         * than a missing value.
         */
        data class PhotoValue(
            @SerializedName("value")
            val value: List<PhotoRef>
        )

        data class SignatureValue(
            @SerializedName("value")
            val value: String
        )

        data class ListValue(
            @SerializedName("value")
            val value: List<ListOption>
        )

        /**
         * Holds each selected option's id and name as sent. It is not looked up against
         * ListProps.options.
         */
        data class ListOption(
            @SerializedName("id")
            val id: String,
            @SerializedName("name")
            val name: String
        )

        data class DateTimeValue(
            @SerializedName("value")
            val value: String
        )

        data class BoolValue(
            @SerializedName("value")
            val value: Boolean
        )

        data class FormulaValue(
            @SerializedName("value")
            val value: Int
        )

        data class TimerValue(
            @SerializedName("value")
            val value: String
        )
    }

    /**
     * The corrective action tied to this field. deadline is an unparsed string, and the two
     * position lists share the EmployeePosition shape.
     */
    data class CorrectiveAction(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("deadline")
        val deadline: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("photos")
        val photos: List<PhotoRef>,
        @SerializedName("responsible_employee_positions")
        val responsibleEmployeePositions: List<EmployeePosition>,
        @SerializedName("notification_employee_positions")
        val notificationEmployeePositions: List<EmployeePosition>
    ) {
        /**
         * Pairs an id with a display title. The same shape serves both the responsible list and
         * the notification list.
         */
        data class EmployeePosition(
            @SerializedName("id")
            val id: String,
            @SerializedName("title")
            val title: String
        )
    }

    /**
     * Only identifies the section by id and title, with no nested content.
     */
    data class Section(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String
    )

    data class Check(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String
    )

    /**
     * Shared by PhotoValue and CorrectiveAction.photos. It carries only the id, so no image data
     * is part of this response.
     */
    data class PhotoRef(
        @SerializedName("id")
        val id: String
    )
}
