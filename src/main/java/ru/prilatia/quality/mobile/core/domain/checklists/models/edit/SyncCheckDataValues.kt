/*
 * Immutable data holders for one field's entered values, its comment and its corrective action,
 * nested so that each level contains the next.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.edit

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType

data class SyncCheckDataValues(
    val fieldValue: FieldValue,
    val comment: String,
    val correctiveAction: CorrectiveActionValue
) {
    data class FieldValue(
        val id: String,
        val type: FieldType,
        val values: List<CheckValue>
    ) {
        /**
         * Nothing here checks how many of these nullable slots are set; dateTime, int and formula
         * are kept as unparsed strings.
         */
        data class CheckValue(
            val text: TextValue?,
            val double: Double?,
            val dateTime: String?,
            val int: String?,
            val bool: Boolean?,
            val photoIds: List<String>?,
            val list: ListValue?,
            val formula: String?
        ) {
            data class TextValue(
                val value: String?,
                val entityId: String?
            )

            /**
             * Each Value pairs a required id with an optional name.
             */
            data class ListValue(
                val value: List<Value>
            ) {
                data class Value(
                    val id: String,
                    val name: String?
                )
            }
        }
    }

    /**
     * Every field is non-null, so an absent deadline or empty lists must be passed explicitly.
     */
    data class CorrectiveActionValue(
        val id: String,
        val title: String,
        val deadline: String,
        val text: String,
        val photoIds: List<String>,
        val responsibleEmployeesIds: List<String>,
        val notifyEmployeesIds: List<String>
    )
}
