/*
 * Keeps corrective action data per field id in an in-memory map, with no persistence, for as long
 * as the single injected instance lives. Consume reads a value and clears it in one call, so that
 * value is handed out only once.
 */
package ru.prilatia.quality.mobile.core.data.repositories.corrective_action

import javax.inject.Inject
import javax.inject.Singleton

import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.CorrectiveActionDataCacheRepository
import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData

@Singleton
class CorrectiveActionDataCacheRepositoryImpl @Inject constructor(

) : CorrectiveActionDataCacheRepository {

    private val correctiveActionDataCache = hashMapOf<String, CorrectiveActionData?>()

    override fun cacheCorrectiveActionData(fieldId: String, data: CorrectiveActionData) {
        correctiveActionDataCache[fieldId] = data
    }

    override fun getCorrectiveActionDataCache(fieldId: String): CorrectiveActionData? {
        return correctiveActionDataCache[fieldId]
    }

    override fun deleteCorrectiveActionDataCache(fieldId: String) {
        // Stores null instead of removing the key, so a later get or consume returns null, the
        // same as for a field that was never cached.
        correctiveActionDataCache[fieldId] = null
    }

    override fun consumeCorrectiveActionDataCache(fieldId: String): CorrectiveActionData? {
        val result = getCorrectiveActionDataCache(fieldId = fieldId)
        deleteCorrectiveActionDataCache(fieldId = fieldId)

        return result
    }
}
