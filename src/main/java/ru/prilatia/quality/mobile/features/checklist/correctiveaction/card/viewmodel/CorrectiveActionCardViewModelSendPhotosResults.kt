/*
 * Starts one concurrent sendPhoto per photo in the given scope and returns their success flags in
 * input order.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

internal suspend fun CorrectiveActionCardViewModel.sendPhotosResults(
    scope: CoroutineScope,
    photos: List<PhotoData>,
): List<Boolean> =
    photos.map { photo -> scope.async { sendPhoto(photo) } }.awaitAll()
