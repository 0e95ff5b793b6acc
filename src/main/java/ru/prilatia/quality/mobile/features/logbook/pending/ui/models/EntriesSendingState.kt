/*
 * Plain immutable data class carrying four integer counters about sending entries.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.ui.models

data class EntriesSendingState(
    val totalEntries: Int,
    val totalEntriesSending: Int,
    val currentSendingEntryNumber: Int,
    val errorsWhileSending: Int
)
