/*
 * Immutable UI model of a pending entry plus its sending-status enum.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.ui.models

data class PendingLogbookEntryUI(
    val logbookEntryBlankId: String,
    val logbookName: String,
    val pendingRequestCreatedTimestamp: Long,
    val sendingStatus: SendingStatus = SendingStatus.NONE
) {
    enum class SendingStatus {
        NONE,
        ERROR,
        OUTDATED_AUTOFILL_ERROR,
        CRITICAL_ERROR
    }
}
