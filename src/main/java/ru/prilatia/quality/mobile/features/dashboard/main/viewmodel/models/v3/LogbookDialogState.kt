package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3

import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogState
import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogType
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType

/**
 * The section of the task picks the dialog wording; the ids fill the not-found messages.
 */
data class LogbookDialogState(
    override val type: OpenLogbookDialogType,
    val section: MainTaskSectionType? = null,
    val logbookId: String? = null,
    val logbookEntryId: String? = null,
) : OpenLogbookDialogState()
