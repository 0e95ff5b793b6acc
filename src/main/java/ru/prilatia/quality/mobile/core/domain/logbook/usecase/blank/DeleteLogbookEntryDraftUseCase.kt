/*
 * Deletes a logbook entry blank by id, but only when the repository returns it with DRAFT status;
 * a missing blank or any other status leaves storage untouched.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank

import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository

class DeleteLogbookEntryDraftUseCase @Inject constructor(
    private val logbookRepository: LogbookRepository,
) {

    companion object {
        private const val TAG = "DeleteLogbookEntryDraftUseCase"
    }

    suspend operator fun invoke(logbookEntryBlankId: String) {

        val logbookEntryBlank = logbookRepository.getLogbookEntryBlank(logbookEntryBlankId = logbookEntryBlankId)
        // A blank that is not found gives a null status, which also falls into the else branch and
        // returns before deletion.
        when (logbookEntryBlank?.status) {
            LogbookEntryBlank.Status.DRAFT -> Unit
            else -> return
        }

        logbookRepository.deleteLogbookEntryBlank(logbookEntryBlankList = listOf(logbookEntryBlank))
    }
}
