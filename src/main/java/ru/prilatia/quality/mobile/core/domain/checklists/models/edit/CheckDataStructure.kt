/*
 * Holds, as immutable data with no logic, a checklist being edited: its identity, the template id
 * and version it was built from, its current stage, and a list of fields. Each field carries a
 * typed value, an optional corrective action, a comment and photo ids. Changes are made by
 * building new instances, for example with the copy functions that data classes provide.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.edit

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureData
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData

data class CheckDataStructure(
    val checklistId: String,
    val name: String,
    val templateId: String,
    val templateVersion: Int,
    val fields: List<ChecklistField>,
    val currentStageId: String?,
) {

    data class ChecklistField(
        val id: String,
        val type: FieldType,
        val value: ChecklistValue,
        val correctiveAction: CorrectiveAction?,
        val comment: String,
        val photos: List<String>,
    )

    /**
     * Has one nullable slot per kind of value, all null by default; nothing here checks which slot
     * matches the field's type.
     */
    data class ChecklistValue(
        val text: TextValue? = null,
        val double: Double? = null,
        val dateTime: String? = null,
        val int: String? = null,
        val bool: Boolean? = null,
        val photoIds: List<String>? = null,
        val list: ListValue? = null,
        val formula: String? = null,
        val timer: TimerValue? = null,
        val signature: SignatureValue? = null,
    ) {

        data class TextValue(
            val value: String?,
            val entityId: String?,
        )

        data class ListValue(
            val value: List<Value>,
        ) {

            data class Value(
                val id: String,
                val name: String?,
            )

        }

        data class SignatureValue(
            val signatureData: SignatureData,
        )

        data class TimerValue(
            val startDatetime: String?,
            val durationValue: String?,
            val durationTimeType: DurationTimeType?,
            val endDatetime: String?,
            val completedDatetime: String?,
        )

    }

    /**
     * Only id is nullable; every other property must be given.
     */
    data class CorrectiveAction(
        val id: String?,
        val title: String,
        val deadline: String,
        val text: String,
        val photosIds: List<String>,
        val responsibleEmployees: List<ListOptionData>,
        val notifyEmployees: List<ListOptionData>,
    )

}
