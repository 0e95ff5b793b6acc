/*
 * Pairs a dialog type with an optional form sending status, which is null by default.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.logbook.usecase.FormSendingStatus

data class DialogState(
    val type: LogbookEditDialogType,
    val formSentStatus: FormSendingStatus? = null,
)
