/*
 * Returns the photo-field cache contents from photosCacheRepository, unchanged, as this view
 * model's camera photo list.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

internal suspend fun CorrectiveActionCardViewModel.consumeCameraPhotos(): List<PhotoData> =
    photosCacheRepository.consumePhotoFieldPhotosCache()
