package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Загружает список изображений с сервера параллельно.
 */
internal suspend fun CreateCorrectiveActionViewModel.loadAllImagesFromServer(
    imageIds: List<String>,
) = coroutineScope {
    // Starts one IO-dispatcher load per image id, then suspends until all of them finish; an empty
    // list finishes at once.
    imageIds.map {
        async(Dispatchers.IO) {
            loadImageFromServer(it)
        }
    }.awaitAll()
}
