/*
 * Rebuilds an edit form from a saved snapshot. A blank form is created from the snapshot's logbook
 * structure, and each field with a saved state under its id has that state restored. The
 * snapshot's additions replace the blank form's additions. Fields with no saved state, or whose
 * restoreState returns null, stay as created.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank

import javax.inject.Inject

import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFormState
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase

class RestoreLogbookFormStateUseCase @Inject constructor(
    private val createLogbookFormUseCase: CreateLogbookFormUseCase,
) {
    /**
     * Восстанавливает состояние редактирования журналируемой записи
     * из снимка [logbookFormState].
     */
    operator fun invoke(logbookFormState: LogbookFormState): LogbookEditForm {
        val freshForm = createLogbookFormUseCase(logbookFormState.logbookStructure)
        val restoredFields = freshForm.fields.map { field ->
            val state = logbookFormState.fieldStatesMap[field.structure.id]
            if (state != null) {
                field.restoreState(state) ?: field
            } else {
                field
            }
        }
        return freshForm.copy(
            fields = restoredFields,
            additions = logbookFormState.additions,
        )
    }
}
