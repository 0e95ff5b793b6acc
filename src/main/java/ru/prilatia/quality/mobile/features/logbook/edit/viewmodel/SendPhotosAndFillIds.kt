/*
 * Uploads a batch of scaled photos concurrently in the caller's scope, starting one async job per
 * photo that runs sendPhotoJob, then waits for all of them. Every job is handed the same
 * BooleanRef. Once the jobs finish, a true value puts an AddPhotoError snackbar into the view
 * model's state.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

internal suspend fun CoroutineScope.sendPhotosAndFillIds(
    scaledPhotos: List<PhotoData>,
    isOnePhotoFailed: Ref.BooleanRef,
    model: LogbookEditViewModel,
    from: PhotoAddedFrom,
    fieldId: String
) {
    val jobs = scaledPhotos.map {
        async {
            sendPhotoJob(
                model = model,
                scaledFile = it,
                isOnePhotoFailed = isOnePhotoFailed,
                from = from,
                fieldId = fieldId
            )
        }
    }
    // Awaiting first means the shared flag is read only after all jobs have completed.
    jobs.awaitAll()
    if (isOnePhotoFailed.element) {
        model.viewState = model.viewState.copy(
            snackBarState = SnackBarState(AddPhotoError()),
        )
    }
}
