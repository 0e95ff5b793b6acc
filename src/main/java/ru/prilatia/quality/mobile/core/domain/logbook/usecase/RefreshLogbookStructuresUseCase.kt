package ru.prilatia.quality.mobile.core.domain.logbook.usecase

import java.time.Instant

import javax.inject.Inject

import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository

/**
 *
 *  Обновляет структуры журналов, если с момента последнего обновления прошло больше, чем [LOGBOOK_STRUCTURES_CACHE_LIFETIME],
 *  или если идёт офлайн-синхронизация
 */
class RefreshLogbookStructuresUseCase @Inject constructor(
    private val logbookRepository: LogbookRepository
) {
    suspend operator fun invoke(): Boolean {
        val now = Instant.now().toEpochMilli()
        val lastUpdate = logbookRepository.getLogbookStructuresUpdateTimestamp()
        // Strict comparison: exactly three hours after the last update still counts as fresh.
        val shouldUpdate = now - (lastUpdate ?: 0L) > LOGBOOK_STRUCTURES_CACHE_LIFETIME
        val isOfflineSyncActive = logbookRepository.isOfflineSyncInProgress()

        // обновляем журналы, если истёк срок кэша или идёт офлайн-синхронизация
        return if (shouldUpdate || isOfflineSyncActive) {
            // The caller receives whatever the sync reports.
            logbookRepository.syncOfflineLogbooks()
        } else {
            // False here means no sync was attempted.
            false
        }
    }

    companion object {
        /**
         * 3 * 60 * 60 * 1000 = 10,800,000 ms, i.e. three hours.
         */
        private const val LOGBOOK_STRUCTURES_CACHE_LIFETIME = 3 * 60 * 60 * 1000L

        private const val TAG = "RefreshLogbookStructuresUseCase"
    }
}
