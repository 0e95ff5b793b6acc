/*
 * Holds one logbook entry in the list awaiting sending: its user, draft and pending timestamps, a
 * status, optional saved form state and images.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.edit

/**
 * Единица в списке логбуков на отправку.
 */
data class LogbookEntryBlank(
    val id: String,
    val userId: String,
    val draftCreatedTimestamp: Long,
    val pendingRequestCreatedTimestamp: Long?,
    val status: Status,
    // LocalForm
    val formState: LogbookFormState?,
    val imageList: List<LogbookImage>
) {
    enum class Status {
        DRAFT, PENDING, ERROR
    }
}
