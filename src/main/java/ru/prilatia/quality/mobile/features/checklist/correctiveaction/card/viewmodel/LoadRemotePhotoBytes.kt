/*
 * Fetches an image as base64 text from checklistRepository and decodes it into raw bytes for the
 * view model.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import android.util.Base64

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PreviewType

internal suspend fun CorrectiveActionCardViewModel.loadRemotePhotoBytes(id: String): ByteArray {
    val base64 = checklistRepository.getImageBase64(
        id,
        PreviewType.L,
    )
    // With Base64.DEFAULT, text the decoder cannot parse throws IllegalArgumentException out of
    // this function.
    return Base64.decode(base64, Base64.DEFAULT)
}
