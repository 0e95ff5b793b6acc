/*
 * Re-reads the bytes of each received photo as a scaled bitmap from its uri, then hands the list
 * to sendPhotos under the same sheetKey.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

internal suspend fun CorrectiveActionCardViewModel.onPhotosReceivedBody(photos: List<PhotoData>, sheetKey: String) {
    // If the uri is null, or the use case returns null, the photo keeps its existing bytes.
    val fullBytesPhotos = photos.map { photo ->
        photo.copy(
            byteArray =
                photo.uri?.let { uri ->
                    getByteArrayFromScaledBitmapUseCase.invoke(uri)
                } ?: photo.byteArray,
        )
    }
    sendPhotos(fullBytesPhotos, sheetKey)
}
