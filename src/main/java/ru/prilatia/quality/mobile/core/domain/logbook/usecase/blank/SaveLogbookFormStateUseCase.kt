/*
 * Saves the current contents of a logbook edit form into a stored entry blank, creating the blank
 * when none exists under the given id. Field states are keyed by field structure id in position
 * order, then bundled with the logbook id, autofill group, additions and structure into a form
 * state that replaces the blank's previous one. Creating a blank first needs a user id from the
 * JWT and removes that user's DRAFT blanks.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank

import java.time.Instant
import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.logbook.errors.UserUnauthorized
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFormState
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository

class SaveLogbookFormStateUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val logbookRepository: LogbookRepository
) {

    suspend operator fun invoke(
        logbookEntryBlankId: String,
        logbookId: String,
        autofillGroupId: String?,
        logbookForm: LogbookEditForm
    ) {
        val blank = logbookRepository.getLogbookEntryBlank(logbookEntryBlankId)
            ?: createLogbookEntryBlank(logbookEntryBlankId)

        // associate builds an insertion-ordered map, so sorting first keeps position order; for
        // example, fields at positions 3 and 1 yield the position-1 id first. If two fields share
        // an id, the state at the later position wins.
        val fieldStates = logbookForm.fields
            .sortedBy { it.structure.position }
            .associate { it.structure.id to it.state }

        val formState = LogbookFormState(
            logbookId = logbookId,
            autofillGroupId = autofillGroupId,
            fieldStatesMap = fieldStates,
            additions = logbookForm.additions,
            logbookStructure = logbookForm.logbookStructure
        )
        // Only the form state is replaced; id, status, timestamps and images carry over.
        val updatedBlank = blank.copy(formState = formState)

        logbookRepository.saveLogbookEntryBlank(updatedBlank)
    }

    // Drops the user's existing drafts before starting a new one.
    private suspend fun createLogbookEntryBlank(logbookEntryBlankId: String): LogbookEntryBlank {
        // A missing user id aborts here, before any draft is deleted.
        val userId = userRepository.getJwt().userId ?: throw UserUnauthorized("Failed to get user id")
        val logbookEntryBlankList = logbookRepository.getLogbookEntryBlankList(userId).filter {
            it.status == LogbookEntryBlank.Status.DRAFT
        }
        logbookRepository.deleteLogbookEntryBlank(logbookEntryBlankList)

        // The new blank starts with null form state and no images, and invoke fills in the form
        // state right after.
        return LogbookEntryBlank(
            id = logbookEntryBlankId,
            userId = userId,
            draftCreatedTimestamp = Instant.now().toEpochMilli(),
            pendingRequestCreatedTimestamp = null,
            status = LogbookEntryBlank.Status.DRAFT,
            formState = null,
            imageList = emptyList()
        )
    }

    companion object {

        private const val TAG = "SaveLogbookFormStateUseCase"
    }
}
