/*
 * Holds the state for a logbook-opening dialog: a required dialog type plus an optional logbook
 * id, entry id and task section type, each defaulting to null.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v2

import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogState
import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogType
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType

/**
 * Subclasses OpenLogbookDialogState and overrides its type, so it can be passed wherever that base
 * state is expected.
 */
data class LogbookDialogStateV2(
    override val type: OpenLogbookDialogType,
    val logbookId: String? = null,
    val logbookEntryId: String? = null,
    val mainTaskSectionType: MainTaskSectionType? = null,
) : OpenLogbookDialogState()
