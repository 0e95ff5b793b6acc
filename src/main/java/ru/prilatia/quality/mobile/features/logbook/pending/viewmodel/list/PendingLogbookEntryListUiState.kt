/*
 * Immutable state bundling entry models, an optional error and sending counters.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list

import ru.prilatia.quality.mobile.features.logbook.pending.ui.models.EntriesSendingState
import ru.prilatia.quality.mobile.features.logbook.pending.ui.models.PendingLogbookEntryUI

/**
 * A no-argument call yields an empty list and two nulls.
 */
data class PendingLogbookEntryListUiState(
    val pendingLogbookEntryList: List<PendingLogbookEntryUI> = listOf(),
    val error: Throwable? = null,
    val entriesSendingState: EntriesSendingState? = null
)
