/*
 * Declares a cache contract for CorrectiveActionData keyed by field id, with calls to store,
 * delete, read and consume an entry; read and consume may return null.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.repository.cache

import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData

interface CorrectiveActionDataCacheRepository {

    fun cacheCorrectiveActionData(fieldId: String, data: CorrectiveActionData)

    fun deleteCorrectiveActionDataCache(fieldId: String)

    fun getCorrectiveActionDataCache(fieldId: String): CorrectiveActionData?

    fun consumeCorrectiveActionDataCache(fieldId: String): CorrectiveActionData?
}
