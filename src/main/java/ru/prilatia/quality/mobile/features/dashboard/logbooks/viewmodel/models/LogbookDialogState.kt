/*
 * Models the dialog the logbook list can show: a dialog type plus, optionally, the logbook it
 * concerns, reused as the list state's dialogState.
 */
package ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogState
import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogType
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure

/**
 * The logbook defaults to null, so a dialog can be built from its type alone.
 */
public data class LogbookDialogState(
    override val type: OpenLogbookDialogType,
    val logbook: LogbookStructure? = null
) : OpenLogbookDialogState()
