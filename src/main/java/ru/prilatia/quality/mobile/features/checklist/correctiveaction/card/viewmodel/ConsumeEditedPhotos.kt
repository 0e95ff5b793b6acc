/*
 * Returns the photo-field cache contents through the same photosCacheRepository call that
 * consumeCameraPhotos makes.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

internal suspend fun CorrectiveActionCardViewModel.consumeEditedPhotos(): List<PhotoData> =
    photosCacheRepository.consumePhotoFieldPhotosCache()
