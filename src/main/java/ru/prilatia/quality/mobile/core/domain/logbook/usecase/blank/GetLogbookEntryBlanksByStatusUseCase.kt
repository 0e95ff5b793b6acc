/*
 * Returns the current user's logbook entry blanks whose status is in the given list, using the
 * user id taken from the JWT in the user repository. Without a user id the result is an empty
 * list, and the logbook repository is never queried.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank

import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository

class GetLogbookEntryBlanksByStatusUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val logbookRepository: LogbookRepository,
) {
    companion object {
        private const val TAG = "GetLogbookEntryBlanksByStatusUseCase"
    }

    suspend operator fun invoke(statusList: List<LogbookEntryBlank.Status>): List<LogbookEntryBlank> {
        val jwt = userRepository.getJwt()

        val userId = jwt.userId ?: run {
            return emptyList()
        }

        // Filtering happens in memory after the full list is loaded; an empty statusList yields an
        // empty result.
        return logbookRepository.getLogbookEntryBlankList(userId)
            .filter { it.status in statusList }
    }
}
