package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

/**
 * Записи списка формы: этапы, разделы и поля.
 */
sealed class ListEntry {
    /** Строка этапа: заголовок этапа. */
    data class StageEntry(
        val stage: ChecklistEditForm.StageStructure,
    ) : ListEntry()

    /** Заголовок раздела; stage может отсутствовать. */
    data class PartitionEntry(
        val stage: ChecklistEditForm.StageStructure?,
        val partition: ChecklistEditForm.PartitionStructure,
    ) : ListEntry()

    /** Строка поля ввода. */
    data class FieldEntry(
        val stageId: String?,
        val partition: ChecklistEditForm.PartitionStructure,
        val field: FieldsEditForm.Field,
    ) : ListEntry()
}
