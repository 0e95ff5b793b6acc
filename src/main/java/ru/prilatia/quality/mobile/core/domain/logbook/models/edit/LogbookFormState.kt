package ru.prilatia.quality.mobile.core.domain.logbook.models.edit

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldState

/**
 * Состояние формы
 */
data class LogbookFormState(
    /**
     * Идентификатор инструкции.
     */
    val logbookId: String,
    val autofillGroupId: String?,
    /**
     * Key - fieldId
     */
    val fieldStatesMap: Map<String, FieldState>,
    /**
     * Доп информация для заполнения
     */
    val additions: LogbookAdditions,
    val logbookStructure: LogbookStructure
)
