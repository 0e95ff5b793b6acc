/*
 * Uploads one scaled photo. On success it attaches the result to the field on the main thread. On
 * any thrown error it logs, sets the shared failure flag and reports that photo's failure on the
 * main thread instead.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.files.ImageModuleType
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.logging.logE

internal suspend fun ChecklistEditViewModel.uploadPhoto(
    scaledPhoto: PhotoData,
    isOnePhotoFailed: Ref.BooleanRef,
    photoAddedFrom: PhotoAddedFrom,
    fieldId: String
) {
    try {
        val uploadedPhoto = sendNewImage(ImageModuleType.CHECKLIST, null, scaledPhoto, false)
        withContext(Dispatchers.Main) {
            attachUploadedPhoto(
                photoAddedFrom = photoAddedFrom,
                uploadedPhoto = uploadedPhoto,
                scaledPhoto = scaledPhoto,
                fieldId = fieldId
            )
        }
    } catch (t: Throwable) {
        logE("ChecklistEditViewModel", "Failed to send images to server: $t", t)
        // This only ever sets the flag to true, so concurrent uploads that share it can each mark
        // a failure, and the caller reads it after all of them finish.
        isOnePhotoFailed.element = true
        withContext(Dispatchers.Main) {
            reportPhotoFailure(fieldId, scaledPhoto, photoAddedFrom)
        }
    }
}
