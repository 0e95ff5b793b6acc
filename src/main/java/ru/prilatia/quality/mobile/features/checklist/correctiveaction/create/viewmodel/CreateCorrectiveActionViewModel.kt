package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.files.ImageModuleType
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.logging.logE

private suspend fun CreateCorrectiveActionViewModel.sendPhotosAndFillIds(
    scope: CoroutineScope,
    scaledPhotos: List<PhotoData>,
    isOnePhotoFailed: Ref.BooleanRef,
) {

    val jobs = scaledPhotos.map { photo ->
        scope.async {
            try {
                val sendResult = sendNewImage(
                    imageModuleType = ImageModuleType.CHECKLIST,
                    photoId = null,
                    photo = photo,
                    isSignature = false
                )

                // The view state is updated on the main dispatcher, while the upload itself runs
                // on the scope's dispatcher.
                withContext(Dispatchers.Main) {
                    fillPhotoIdBlock(photo, sendResult)
                }
            } catch (e: Throwable) {
                logE("CorrectiveActionViewModel", "Failed to send images to server: $e", e)

                // Any single failure sets the shared flag. Nothing here sets it back to false.
                isOnePhotoFailed.element = true
                withContext(Dispatchers.Main) {
                    // Drop the photo data of the image that could not be sent
                    updatePhotoData(photo.id) { null }
                }
            }
        }
    }

    // Each upload catches its own errors, so this waits for every photo without failing early, and
    // the snackbar below runs only after all have finished.
    jobs.awaitAll()

    // Shown once, however many photos failed.
    if (isOnePhotoFailed.element) {
        setViewState(viewState.copy(snackState = SnackBarState(AddPhotoError())))
    }
}
