/*
 * Uploads one photo and records the id the server returns for it in the view state. After
 * sendNewImage completes, the state is changed on the main thread: the id goes either into the
 * form's photo field matching fieldId or into the additional photos, and the photo is marked as
 * loaded. If anything throws, the error is logged and the shared flag is set. The photo's entry is
 * then passed to the same update helpers with null.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.files.ImageModuleType
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.logging.logE

internal suspend fun LogbookEditViewModel.sendPhoto(
    from: PhotoAddedFrom,
    fieldId: String,
    photo: PhotoData,
    isOnePhotoFailed: Ref.BooleanRef
) {
    try {
        // Whether the upload is saved depends on the entry state: needSave is false while the
        // entry is incomplete.
        val backendImageId = sendNewImage(
            moduleType = ImageModuleType.LOGBOOK,
            logbookEntryBlankId = viewState.logbookEntryBlankId,
            image = photo,
            needSave = !viewState.incompleteEntryState.isIncompleteEntry
        )

        // viewState is written on the main dispatcher.
        withContext(Dispatchers.Main) {
            if (from != PhotoAddedFrom.ADDITIONAL_PHOTO) {
                viewState = viewState.copy(
                    form = viewState.form.copy(
                        fields = viewState.form.fields.map { field ->
                            if (field is FieldsEditForm.PhotoField && field.structure.id == fieldId) {
                                field.copy(
                                    imageIdsMap = field.imageIdsMap + (photo.id to backendImageId.orEmpty())
                                )
                            } else {
                                // Fields that don't match keep their existing instance.
                                field
                            }
                        }
                    ),
                )

                updatePhotoData(fieldId, photo.id) {
                    it.copy(
                        byteArray = photo.byteArray,
                        isLoading = false
                    )
                }
            } else {
                viewState = viewState.copy(
                    additionalPhotosData = viewState.additionalPhotosData.copy(
                        imageIdsMap = viewState.additionalPhotosData.imageIdsMap
                                + (photo.id to backendImageId.orEmpty())
                    )
                )
                updateAdditionalPhotoData(photo.id) {
                    it.copy(
                        byteArray = photo.byteArray,
                        isLoading = false
                    )
                }
            }
        }
    } catch (error: Throwable) {
        logE("LogbookEditViewModel", "Failed to send images to server: $error", error)
        // The flag is only ever set to true here and never reset, so one failure among several
        // calls sharing the same Ref stays visible to the caller.
        isOnePhotoFailed.element = true
        withContext(Dispatchers.Main) {
            // On failure, this photo's entry is updated to null, in the field or among the
            // additional photos.
            if (from != PhotoAddedFrom.ADDITIONAL_PHOTO) {
                updatePhotoData(fieldId, photo.id) {
                    null
                }
            } else {
                updateAdditionalPhotoData(photo.id) {
                    null
                }
            }
        }
    }
}
