/*
 * Deletes a locally stored logbook image by its mobile id by passing the id straight to the
 * repository's database delete.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.image

import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository

class DeleteImageUseCase @Inject constructor(
    private val logbookRepository: LogbookRepository,
) {
    companion object {
        private const val TAG = "DeleteImageUseCase"
    }

    suspend operator fun invoke(mobileImageId: String) {
        logbookRepository.deleteLogbookImageInDB(mobileImageId)
    }
}
