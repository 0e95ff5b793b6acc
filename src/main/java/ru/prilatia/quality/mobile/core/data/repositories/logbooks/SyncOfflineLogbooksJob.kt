/*
 * Exposes LogbookRepositoryImpl.runOfflineSync as a suspend (CoroutineScope) -> Unit job.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlinx.coroutines.CoroutineScope

/** Задача, запускающая офлайн-синхронизацию журналов. */
private class SyncOfflineLogbooksJob(
    private val repository: LogbookRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused. The sync runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.runOfflineSync()
    }
}
