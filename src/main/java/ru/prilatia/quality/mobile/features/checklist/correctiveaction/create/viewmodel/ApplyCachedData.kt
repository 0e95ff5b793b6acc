package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel

import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData

/**
 * Восстанавливает ранее сохранённые данные корректирующего действия из кеша.
 *
 * [cachedData] становится и текущим [CorrectiveActionData], и сохранённой копией.
 */
internal fun CreateCorrectiveActionViewModel.applyCachedData(cachedData: CorrectiveActionData) {
    // Both fields get the same instance, so the state starts with no difference from the cache.
    setViewState(
        viewState.copy(
            correctiveActionData = cachedData,
            cachedData = cachedData,
        ),
    )
}
