package ru.prilatia.quality.mobile.features.logbook.common.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.RefreshLogbookStructuresUseCase
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Periodic background refresh of the offline logbook structures. Without a signed-in user there is
 * nothing to refresh and the run ends as a success; a failed refresh is retried by WorkManager.
 */
@HiltWorker
class RefreshLogbooksWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val refreshLogbookStructuresUseCase: RefreshLogbookStructuresUseCase,
    private val userRepository: UserRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        if (!userRepository.listenIsUserAuthorized().first()) return Result.success()

        return try {
            refreshLogbookStructuresUseCase()
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logE(TAG, "Failed to refresh logbook structures", e)
            Result.retry()
        }
    }

    companion object {
        private const val TAG = "RefreshLogbooksWorker"
    }
}
