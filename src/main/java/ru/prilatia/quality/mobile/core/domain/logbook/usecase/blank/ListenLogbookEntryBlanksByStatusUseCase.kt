/*
 * Streams the current user's logbook entry blanks from the repository, narrowing each emitted list
 * to the blanks whose status is in the given list.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository

class ListenLogbookEntryBlanksByStatusUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val logbookRepository: LogbookRepository,
) {

    suspend operator fun invoke(statusList: List<LogbookEntryBlank.Status>): Flow<List<LogbookEntryBlank>> {
        val jwt = userRepository.getJwt()

        // The id is read once per call, so the returned flow keeps following that user; with no id
        // it emits one empty list and then completes.
        val userId = jwt.userId ?: run {
            return flowOf(emptyList())
        }

        return logbookRepository.listenLogbookEntryBlankList(userId)
            .map { it.filter { it.status in statusList } }
    }
}
