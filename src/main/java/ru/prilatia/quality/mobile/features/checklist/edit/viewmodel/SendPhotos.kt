/*
 * Uploads a batch of scaled photos at once for one checklist field, waits for all of them, then
 * shows one failure notice on the main thread if any upload set the shared flag.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom

private suspend fun ChecklistEditViewModel.sendPhotos(
    coroutineScope: CoroutineScope,
    scaledPhotos: List<PhotoData>,
    isOnePhotoFailed: Ref.BooleanRef,
    photoAddedFrom: PhotoAddedFrom,
    fieldId: String
) {
    scaledPhotos.map { scaledPhoto ->
        coroutineScope.async {
            uploadPhoto(scaledPhoto, isOnePhotoFailed, photoAddedFrom, fieldId)
        }
    }.awaitAll()
    // The flag is read only after awaitAll, so several failed photos still produce one notice.
    if (isOnePhotoFailed.element) {
        withContext(Dispatchers.Main) {
            notifyPhotosFailed(photoAddedFrom)
        }
    }
}
