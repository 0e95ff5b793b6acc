/*
 * Gives each PhotoData its bytes and then hands the whole list to the model for sending. When a
 * URI is set, the bytes are read from it as a scaled bitmap; otherwise the existing bytes are
 * kept, or the array is left empty. If any URI read throws, an error is reported to the model and
 * nothing is sent.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.logging.logE

internal suspend fun CoroutineScope.sendPhotos(
  model: LogbookEditViewModel,
  photoDataList: List<PhotoData>,
  from: PhotoAddedFrom,
  fieldId: String
) {
  val byteArrayPhotos = photoDataList
    .map { photoData ->
      val byteArray = if (photoData.uri != null) {
        try {
          model.getByteArrayFromScaledBitmapUseCase(photoData.uri)
        } catch (e: Exception) {
          model.onAddPhotoModalError(
            AddPhotoError("Failed to get photo by URI ${photoData.uri}", e)
          )

          logE(
            "LogbookEditViewModel",
            "Failed to get photo by URI ${photoData.uri}",
            e
          )

          // Because map is inline, this returns from sendPhotos itself, so sendPhotosAndFillIds is
          // skipped for the whole batch.
          return
        }
      } else if (photoData.byteArray.isNotEmpty()) {
        photoData.byteArray
      } else {
        ByteArray(0)
      }

      photoData.copy(
        byteArray = byteArray
      )
    }

  model.sendPhotosAndFillIds(
    from = from,
    scaledPhotos = byteArrayPhotos,
    fieldId = fieldId
  )
}
