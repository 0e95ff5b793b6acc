/*
 * Pairs a logbook entry blank id with its sending status.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase

data class FormSendingResult(
    val logbookEntryBlankId: String,
    val status: FormSendingStatus
)
