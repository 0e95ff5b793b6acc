/*
 * Backs a screen where the user writes a comment, attaches photos and submits the execution of a
 * corrective action. Every UI event enters through obtainEvent, which either edits viewState
 * directly or emits a one-shot view action that the UI acknowledges with ActionInvoked. Photos
 * from the gallery or camera are added to the state at once, then scaled and uploaded in parallel
 * on IO. Each photo is then given its server id or removed from the list. The photos cache
 * repository passes photo lists between this screen and the camera and image viewer: this screen
 * reads it on return and fills it before opening the viewer.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.files.ImageModuleType
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AttachedPhotoLimitExceeded
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.ImageSource
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.core.misc.generateImageMobileId
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.models.ExecuteCorrectiveActionDialogType
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.models.ExecuteCorrectiveActionViewAction
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.models.ExecuteCorrectiveActionViewEvent
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.models.ExecuteCorrectiveActionViewState
import ru.prilatia.quality.mobile.features.logging.logE

internal class ExecuteCorrectiveActionViewModel @Inject constructor(
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
    private val getByteArrayFromScaledBitmapUseCase: GetByteArrayFromScaledBitmapUseCase,
    private val checklistRepository: ChecklistRepository,
    private val sendNewImage: SendNewImageUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<ExecuteCorrectiveActionViewState, ExecuteCorrectiveActionViewAction, ExecuteCorrectiveActionViewEvent>(
    initialState = ExecuteCorrectiveActionViewState(),
) {

    /**
     * Read from the saved navigation arguments under the key "correctiveActionId". It is nullable
     * here, but the send path dereferences it with !!, so it must be present before a send.
     */
    private var actionId: String? = savedStateHandle["correctiveActionId"]

    /**
     * Events that only touch the state are applied synchronously. Camera results, image viewer
     * results and uploads go through helpers that launch coroutines.
     */
    override fun obtainEvent(viewEvent: ExecuteCorrectiveActionViewEvent) {
        when (viewEvent) {
            is ExecuteCorrectiveActionViewEvent.OnInputChanged -> {
                viewState = viewState.copy(input = viewEvent.input)
            }

            // Back or cancel does not leave the screen. It only opens the exit confirmation
            // dialog, and the Back action is emitted only after OnConfirmExitClicked.
            ExecuteCorrectiveActionViewEvent.OnBackOrCancelClicked -> {
                viewState = viewState.copy(dialogType = ExecuteCorrectiveActionDialogType.EXIT_CONFIRMATION)
            }
            ExecuteCorrectiveActionViewEvent.OnConfirmExitClicked -> {
                closeDialog()
                // isSuccessSending = false tells the caller that nothing was submitted.
                setViewAction(ExecuteCorrectiveActionViewAction.Back(isSuccessSending = false))
            }
            ExecuteCorrectiveActionViewEvent.OnDismissDialogClicked -> {
                closeDialog()
            }
            // Clears the pending action once the UI has handled it, so the same navigation is not
            // triggered twice.
            ExecuteCorrectiveActionViewEvent.ActionInvoked -> {
                setViewAction(null)
            }

            ExecuteCorrectiveActionViewEvent.OnSendButtonClicked -> {
                postCorrectiveActionExecutionRequest()
            }

            ExecuteCorrectiveActionViewEvent.OnAddPhotoClicked -> {
                showResourceSelectionDialog()
            }

            ExecuteCorrectiveActionViewEvent.OnCameraClicked -> {
                navigateToCamera()
            }

            is ExecuteCorrectiveActionViewEvent.OnPhotoClicked -> {
                navigateToImageViewer(viewEvent.photoIndex)
            }

            ExecuteCorrectiveActionViewEvent.GetPhotosFromCamera -> {
                onPhotoLoadedFromCamera()
            }

            ExecuteCorrectiveActionViewEvent.GetPhotosFromImageViewer -> {
                getEditedPhotosFromImageViewer()
            }

            is ExecuteCorrectiveActionViewEvent.OnAddPhotoErrorCalled -> {
                onError(viewEvent.error)
            }

            is ExecuteCorrectiveActionViewEvent.OnPhotoLoadedFromMedia -> {
                onPhotoLoadedFromMedia(viewEvent.photoUris)
            }

            ExecuteCorrectiveActionViewEvent.ScreenPaused -> {
                onPaused()
            }
        }
    }

    /**
     * Logs the error and shows it as a snackbar. This is used for photo-adding errors reported by
     * the UI.
     */
    private fun onError(error: Throwable) {

        logE(TAG, "onError called", error)

        viewState = viewState.copy(
            snackBarState = SnackBarState(throwable = error)
        )
    }

    /**
     * When the photo limit is already reached, the chooser dialog is not opened and a
     * limit-exceeded snackbar is shown instead.
     */
    private fun showResourceSelectionDialog() {
        viewState = if (viewState.photosData.isLimitExceeded) {
            viewState.copy(
                snackBarState = SnackBarState(
                    throwable = AttachedPhotoLimitExceeded()
                )
            )
        } else {
            viewState.copy(
                dialogType = ExecuteCorrectiveActionDialogType.PHOTO_CHOOSER,
            )
        }
    }

    private fun onPhotoLoadedFromMedia(uris: List<Uri>) {
        val sources = uris.map { ImageSource.Gallery(it) }
        onPhotosReceived(sources)
    }

    /**
     * The chooser dialog is closed first. The camera receives allAvailablePhotosCount from the
     * current photos state.
     */
    private fun navigateToCamera() {
        closeDialog()
        setViewAction(ExecuteCorrectiveActionViewAction.OpenCamera(
            viewState.photosData.allAvailablePhotosCount
        ))
    }

    /**
     * Camera photos come back through the shared cache rather than as event data, so they are read
     * from the repository on IO. A failure while reading them shows a generic add-photo error. The
     * upload launched by onPhotosReceived runs in its own coroutine, so its failures are not
     * caught here.
     */
    private fun onPhotoLoadedFromCamera() {
        viewModelScope.launch {
            runCatching {
                val rawImages = withContext(Dispatchers.IO) { fieldPhotosCacheRepository.consumePhotoFieldPhotosCache() }
                val sources = rawImages.map { ImageSource.Camera(it.byteArray) }
                onPhotosReceived(sources)
            }.onFailure {
                viewState = viewState.copy(
                    snackBarState = SnackBarState(throwable = AddPhotoError())
                )
            }
        }
    }

    /**
     * Each photo gets a fresh local mobile id, and later updates find the photo by that id. Camera
     * sources carry bytes and no uri. Gallery sources carry a uri and an empty byte array, so two
     * gallery uris yield two entries with uri set and empty bytes.
     */
    private fun onPhotosReceived(sources: List<ImageSource>) {
        val photos = sources.map {
            PhotoData(
                id = generateImageMobileId(),
                byteArray = (it as? ImageSource.Camera)?.byteArray ?: byteArrayOf(),
                uri = (it as? ImageSource.Gallery)?.uri,
            )
        }
        // The photos are appended before scaling and uploading, so they appear in the list
        // immediately.
        viewState = viewState.copy(
            photosData = viewState.photosData.copy(
                attachedPhotos = viewState.photosData.attachedPhotos + photos
            )
        )

        // Scaling runs on IO. A uri is turned into scaled bytes by the use case. If that gives
        // null, the existing bytes are kept when non-empty, otherwise an empty array is used.
        viewModelScope.launch(Dispatchers.IO) {
            val scaledPhotos = photos.map { photo ->
                val byteArray = photo.uri?.let { getByteArrayFromScaledBitmapUseCase(it) }
                    ?: photo.byteArray.takeIf { it.isNotEmpty() }
                    ?: byteArrayOf()
                photo.copy(byteArray = byteArray)
            }

            sendPhotos(scaledPhotos)
        }
    }

    /**
     * Uploads every photo concurrently and reconciles the state with each result on Main.
     * isOnePhotoFailed is shared by all the async children, is only ever set to true, and is
     * checked after all of them finish.
     */
    private suspend fun sendPhotos(scaledPhotos: List<PhotoData>) {
        var isOnePhotoFailed = false

        // coroutineScope waits for every upload. Each async block catches its own errors, so one
        // failed upload does not cancel the others.
        coroutineScope {
            scaledPhotos
                .map { photo ->
                    async {
                        try {
                            // A null id from the use case makes the !! below throw inside this
                            // try, and that photo is then treated as failed and removed.
                            val backendImageId = sendNewImage(ImageModuleType.CHECKLIST, null, photo, false)
                            withContext(Dispatchers.Main) {
                                // The local id is swapped for the backend id, so a later send
                                // submits server ids for finished uploads.
                                updatePhotoData(photo.id) {
                                    it.copy(
                                        id = backendImageId!!,
                                        byteArray = photo.byteArray,
                                        isLoading = false
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            logE(TAG, "Failed to send images to server: $e", e)
                            isOnePhotoFailed = true
                            withContext(Dispatchers.Main) {
                                // Returning null removes this photo from the list through
                                // mapNotNull in updatePhotoData.
                                updatePhotoData(photo.id) { null }
                            }
                        }
                    }
                }
                .awaitAll()
        }

        // A single snackbar is shown no matter how many uploads failed.
        if (isOnePhotoFailed) {
            withContext(Dispatchers.Main) {
                viewState = viewState.copy(
                    snackBarState = SnackBarState(throwable = AddPhotoError())
                )
            }
        }
    }

    /**
     * Rebuilds the attached list, applying the lambda only to the entry whose id matches. A null
     * result drops the entry, so with ids [a, b] and a null for b the list becomes [a]. If no id
     * matches, the list is unchanged.
     */
    private fun updatePhotoData(photoId: String, editedPhotoData: (PhotoData) -> PhotoData?) {
        viewState = viewState.copy(
            photosData = viewState.photosData.copy(
                attachedPhotos = viewState.photosData.attachedPhotos.mapNotNull { photoData ->
                    if (photoData.id == photoId) editedPhotoData(photoData) else photoData
                }
            )
        )
    }

    /**
     * The current photos are written to the shared cache on IO. The viewer action is emitted on
     * Main only after that write finishes, so the viewer can read them.
     */
    private fun navigateToImageViewer(photoIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            fieldPhotosCacheRepository.cachePhotoFieldPhotos(viewState.photosData.attachedPhotos)
            withContext(Dispatchers.Main) {
                setViewAction(
                    ExecuteCorrectiveActionViewAction.OpenImageViewer(photoIndex)
                )
            }
        }
    }

    /**
     * The whole attached list is replaced by what the viewer left in the cache, so edits and
     * deletions made there become the state.
     */
    private fun getEditedPhotosFromImageViewer() {
        viewModelScope.launch(Dispatchers.IO) {
            val photos = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()
            withContext(Dispatchers.Main) {
                viewState = viewState.copy(
                    photosData = viewState.photosData.copy(
                        attachedPhotos = photos
                    )
                )
            }
        }
    }

    private fun closeDialog() {
        viewState = viewState.copy(
            dialogType = null
        )
    }

    /**
     * Setting validationTriggered happens even when the input is empty, so the screen can show the
     * validation state after the first send attempt.
     */
    private fun isFormValidated(): Boolean {
        viewState = viewState.copy(
            validationTriggered = true,
        )
        // Only emptiness is checked, so input made only of spaces passes.
        return viewState.input.isNotEmpty()
    }

    /**
     * Nothing is sent when validation fails. The flag set in isFormValidated still lets the screen
     * show the error.
     */
    private fun postCorrectiveActionExecutionRequest() {
        if (isFormValidated()) {
            viewModelScope.launch {
                try {
                    // isSending is set on the main dispatcher before the request, so the UI can
                    // reflect the send in progress.
                    viewState = viewState.copy(isSending = true)

                    // The comment and photo ids are taken as they stand in the state at the moment
                    // of sending.
                    val comment = viewState.input
                    val photoIds = viewState.photosData.attachedPhotos.map { it.id }
                    withContext(Dispatchers.IO) {
                        checklistRepository.postCorrectiveActionExecution(
                            actionId = actionId!!,
                            comment = comment,
                            photoIds = photoIds,
                        )
                    }

                    // A successful Back is emitted only when the repository call returns without
                    // throwing.
                    setViewAction(ExecuteCorrectiveActionViewAction.Back(isSuccessSending = true))
                } catch (e: Throwable) {
                    // NoInternetException opens the no-internet dialog, and any other throwable
                    // opens the unknown-error dialog.
                    viewState = when (e) {
                        is NoInternetException -> {
                            viewState.copy(dialogType = ExecuteCorrectiveActionDialogType.NO_INTERNET)
                        }
                        else -> {
                            viewState.copy(dialogType = ExecuteCorrectiveActionDialogType.UNKNOWN_ERROR)
                        }
                    }
                    logE(TAG, "Failed to postCorrectiveActionExecutionRequest", e)
                } finally {
                    // isSending is cleared in finally, so it resets after both success and
                    // failure.
                    viewState = viewState.copy(isSending = false)
                }
            }
        }

    }

    /**
     * Any pending snackbar is cleared when the screen pauses, so it is not kept in the state.
     */
    private fun onPaused() {
        viewState = viewState.copy(snackBarState = null)
    }

    /**
     * TAG is used for every logE call in this class.
     */
    private companion object {
        const val TAG = "CorrectiveActionViewModel"
    }
}
