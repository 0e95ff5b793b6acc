/*
 * Models a logbook form to be filled: its id, version, title, flags about stages, and a list of
 * fields with their current values. Each field is one subtype of a sealed hierarchy, so a when
 * over the field list can cover every kind without an else branch. All subtypes carry the value as
 * a nullable String, and only the timer subtype adds extra state.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.edit

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType

/**
 * Сущность содержит структуру полей и значения для заполнения пользователем.
 */
data class LogbookFillStructure(
    val id: String,
    val version : Int,
    val title: String,
    val fields: List<LogbookFillFieldStructure>,
    val hasStages: Boolean,
    val hasIncompleteStages: Boolean,
    val canFillFirstStage: Boolean,
) {
    /**
     * Sealed, so every subtype is declared here and a when over them is checked for
     * exhaustiveness; adding a subtype forces each such when to handle it.
     */
    sealed class LogbookFillFieldStructure {
        abstract val id: String
        abstract val type: FieldType
        /**
         * Kept as text for every kind, including integer, double and boolean fields, so any typed
         * use of it must parse the string.
         */
        abstract val value : String?
    }

    /**
     * The field kind is given both by the subclass and by type, and nothing here ties the two
     * together.
     */
    data class TextFillField(
        override val id: String,
        override val type: FieldType,
        override val value: String?,
    ) : LogbookFillFieldStructure()

    data class IntegerFillField(
        override val id: String,
        override val type: FieldType,
        override val value: String?,
    ) : LogbookFillFieldStructure()

    data class DoubleFillField(
        override val id: String,
        override val type: FieldType,
        override val value: String?,
    ) : LogbookFillFieldStructure()

    data class FormulaFillField(
        override val id: String,
        override val type: FieldType,
        override val value: String?,
    ) : LogbookFillFieldStructure()

    data class DatetimeFillField(
        override val id: String,
        override val type: FieldType,
        override val value: String?,
    ) : LogbookFillFieldStructure()

    /**
     * Besides value, holds timer state: end and completion times as strings, whether the timer is
     * set, and a duration, all nullable.
     */
    data class TimerFillField(
        override val id: String,
        override val type: FieldType,
        override val value: String?,
        val endDatetime: String?,
        val completedDatetime: String?,
        val isTimerSet: Boolean?,
        val duration: Duration?
    ) : LogbookFillFieldStructure() {
        /**
         * Each unit defaults to null, so Duration(hours = 2) leaves minutes, days and weeks null
         * rather than zero.
         */
        data class Duration(
            val minutes: Int? = null,
            val hours: Int? = null,
            val days: Int? = null,
            val weeks: Int? = null,
        )
    }

    data class ListFillField(
        override val id: String,
        override val type: FieldType,
        override val value: String?,
    ) : LogbookFillFieldStructure()

    data class BooleanFillField(
        override val id: String,
        override val type: FieldType,
        override val value: String?
    ) : LogbookFillFieldStructure()

    /**
     * Signature and photo values are plain strings too, so this model holds no binary data itself.
     */
    data class SignatureFillField(
        override val id: String,
        override val type: FieldType,
        override val value: String?
    ) : LogbookFillFieldStructure()

    data class PhotoFillField(
        override val id: String,
        override val type: FieldType,
        override val value: String?
    ) : LogbookFillFieldStructure()
}
