/*
 * Drives the screen for creating or editing a corrective action. It keeps the form in one view
 * state and turns screen events into state changes or one-shot view actions. On start it reads the
 * field id and flags from SavedStateHandle and fills the employee option lists. When haveData is
 * set, it also takes the form data from the corrective action cache and fetches each photo from
 * the server. Added photos appear at once under a local id, then are scaled and uploaded on the IO
 * dispatcher, and finally take the server id or are removed on failure. Saving validates the form,
 * writes it back to the same cache under the field id and goes back with a result.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.time.Instant
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.CorrectiveActionDataCacheRepository
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository
import ru.prilatia.quality.mobile.core.domain.files.ImageModuleType
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AttachedPhotoLimitExceeded
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.ImageSource
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PreviewType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.core.misc.generateImageMobileId
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionDialogState
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionDialogType
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionFieldType
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionViewState
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewAction
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent
import ru.prilatia.quality.mobile.features.logging.logE


/**
 * The initial state takes haveData and readOnly from the navigation arguments in SavedStateHandle,
 * and either one is false when its key is absent.
 */
internal class CreateCorrectiveActionViewModel @Inject constructor(
    private val checklistRepository: ChecklistRepository,
    private val employeeRepository: EmployeeRepository,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
    private val getByteArrayFromScaledBitmapUseCase: GetByteArrayFromScaledBitmapUseCase,
    private val sendNewImage: SendNewImageUseCase,
    private val correctiveActionDataCacheRepository: CorrectiveActionDataCacheRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<CorrectiveActionViewState, CreateCorrectiveActionViewAction, CreateCorrectiveActionViewEvent>(
    initialState = CorrectiveActionViewState(
        haveData = savedStateHandle["haveData"] ?: false,
        readOnly = savedStateHandle["readOnly"] ?: false,
    )
) {

    /**
     * Key for both reading the cached form on start and writing it back on save; when it is null
     * the screen starts without loading any data.
     */
    private var fieldId: String? = savedStateHandle["fieldId"]

    /**
     * Loading starts as soon as the view model is created, so the employee lists and cached form
     * are requested before any screen event arrives.
     */
    init {
        loadCorrectiveActionData()
    }

    /**
     * Maps each screen event to one handler; most handlers only copy the view state or set a view
     * action, and photo and loading work runs in viewModelScope coroutines.
     */
    override fun obtainEvent(viewEvent: CreateCorrectiveActionViewEvent) {
        when (viewEvent) {
            is CreateCorrectiveActionViewEvent.OnAddPhotoErrorCalled -> onError(viewEvent.error)
            is CreateCorrectiveActionViewEvent.OnPhotoLoadedFromMedia -> onPhotoLoadedFromMedia(viewEvent.photoUris)
            is CreateCorrectiveActionViewEvent.OnPhotoClicked -> navigateToImageViewer(viewEvent.photoIndex)
            is CreateCorrectiveActionViewEvent.OnLeaveScreenConfirmed -> deleteCorrectiveActionForm(viewEvent.wasDeleted)
            CreateCorrectiveActionViewEvent.OnDeleteClicked -> showConfirmDeletionDialog()
            CreateCorrectiveActionViewEvent.OnSaveClicked -> sendCorrectiveActionForm()
            CreateCorrectiveActionViewEvent.OnBackClicked -> handleBack()
            // The UI reports that it has carried out the pending view action, so the action is
            // reset to null and is not run again.
            CreateCorrectiveActionViewEvent.ActionInvoked -> setViewAction(null)
            CreateCorrectiveActionViewEvent.OnAddPhotoClicked -> showResourceSelectionDialog()
            CreateCorrectiveActionViewEvent.OnCameraClicked -> navigateToCamera()
            CreateCorrectiveActionViewEvent.GetPhotosFromCamera -> onPhotoLoadedFromCamera()
            CreateCorrectiveActionViewEvent.OnCloseDialogClicked -> closeDialog()
            CreateCorrectiveActionViewEvent.OnValidationFailed -> onValidationFailed()
            CreateCorrectiveActionViewEvent.GetPhotosFromImageViewer -> getEditedPhotosFromImageViewer()
            CreateCorrectiveActionViewEvent.ScreenPaused -> onPaused()
            is CreateCorrectiveActionViewEvent.OnTextFieldInputChanged -> textFieldChanged(
                newText = viewEvent.value,
                fieldType = viewEvent.fieldType
            )

            is CreateCorrectiveActionViewEvent.OnCheckedChanged -> toggleItemsSelection(
                selectedOptions = viewEvent.value,
                fieldType = viewEvent.fieldType
            )

            is CreateCorrectiveActionViewEvent.OnDateChanged -> dateFieldChanged(
                newTime = viewEvent.instant
            )
            is CreateCorrectiveActionViewEvent.OnReloadPhotoClicked -> {
                // Retries the download of one photo on the IO dispatcher, using the same path as
                // the initial image load.
                viewModelScope.launch(Dispatchers.IO) { getImageFromServer(viewEvent.photoId) }
            }
        }
    }

    /**
     * Runs on the IO dispatcher and always ends with isLoading set to false in the finally block,
     * even when an early return or an exception leaves the method.
     */
    private fun loadCorrectiveActionData() {
        val correctiveActionId = fieldId ?: return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A new form without cached data only gets the employee lists, all with nothing
                // selected, and skips the cache and photo steps.
                if (!viewState.haveData) {
                    getEmployees(
                        responsibleEmployeesIds = emptyList(),
                        notifyEmployeesIds = emptyList()
                    )
                    return@launch
                }

                setViewState(viewState.copy(isLoading = true))
                // The cache entry is consumed here; if it returns null, the form stays at its
                // defaults and the employee lists are not loaded.
                val data = correctiveActionDataCacheRepository
                    .consumeCorrectiveActionDataCache(correctiveActionId) ?: return@launch
                getEmployees(
                    responsibleEmployeesIds = data.responsibleEmployeesIds,
                    notifyEmployeesIds = data.notifyEmployeesIds
                )
                withContext(Dispatchers.Main) {
                    // cachedData gets the same value as correctiveActionData, so handleBack sees
                    // an unchanged form until the user edits something. Each photo id becomes a
                    // placeholder with an empty byte array that getImageFromServer fills in later.
                    setViewState(
                        viewState.copy(
                            correctiveActionData = data,
                            cachedData = data,
                            photosData = viewState.photosData.copy(
                                data.photoIds.map { PhotoData(id = it, byteArray = byteArrayOf(), uri = null) }
                            )
                        )
                    )
                }
                // Loading is turned off before the photos are fetched, so the form is shown while
                // images arrive one by one.
                setViewState(viewState.copy(isLoading = false))

                if (data.photoIds.isEmpty()) {
                    return@launch
                }

                // Suspends until every photo request has finished, since loadImagesFromServer
                // waits on all of them.
                loadImagesFromServer(data.photoIds)
            } catch (e: Throwable) {
                logE("CreateCheckViewModel", "Failed to loadCorrectiveActionData", e)
            } finally {
                setViewState(viewState.copy(isLoading = false))
            }
        }
    }

    /**
     * Builds two independent option lists from the same employee list, each using the role as the
     * title. An employee is marked selected when its id is in the given ids; for example,
     * responsible ids [e2] over employees e1, e2 and e3 select only e2.
     */
    private suspend fun getEmployees(
        responsibleEmployeesIds: List<String>,
        notifyEmployeesIds: List<String>
    ) {
        val employees = employeeRepository.getAllEmployees()
        val responsibleEmployeePositions = employees.map { employee ->
            ListOptionData(
                id = employee.id,
                title = employee.role,
                isSelected = responsibleEmployeesIds.contains(employee.id)
            )
        }
        val notifyEmployeePositions = employees.map { employee ->
            ListOptionData(
                id = employee.id,
                title = employee.role,
                isSelected = notifyEmployeesIds.contains(employee.id)
            )
        }
        setViewState(
            viewState.copy(
                responsibleEmployeePositions = responsibleEmployeePositions,
                notifyEmployeePositions = notifyEmployeePositions
            )
        )
    }

    /**
     * Starts one child coroutine per photo id and waits for all of them. Each child handles its
     * own download failure, so one bad image does not cancel the others.
     */
    private suspend fun loadImagesFromServer(photoIds: List<String>): List<Unit> = coroutineScope {
        photoIds.map { photoId -> async { getImageFromServer(photoId) } }.awaitAll()
    }

    /**
     * First marks the photo as loading on the main dispatcher, but only if it is already in the
     * attached list, and then downloads the large preview as Base64.
     */
    private suspend fun getImageFromServer(photoId: String) {
        val photoData = viewState.photosData.attachedPhotos.firstOrNull { it.id == photoId }
        withContext(Dispatchers.Main) {
            if (photoData != null) {
                updatePhotoData(photoId) { photo -> photo.copy(isLoading = true) }
            }
        }
        val base64Image = try {
            checklistRepository.getImageBase64(photoId, PreviewType.L)
        } catch (e: Throwable) {
            logE(TAG, "Can't load image from server, because: $e", e)
            null
        }
        // A failed download leaves the photo with an empty byte array
        val byteArray = if (base64Image != null) Base64.decode(base64Image, Base64.DEFAULT) else byteArrayOf()
        withContext(Dispatchers.Main) {
            // updatePhotoData matches by id, so a photo that was removed while downloading is
            // simply not found and the list stays as it is.
            updatePhotoData(photoId) { photo -> photo.copy(byteArray = byteArray, isLoading = false) }
        }
    }

    /**
     * Only the name and text fields are stored here; every other field type is ignored.
     */
    private fun textFieldChanged(newText: String, fieldType: CorrectiveActionFieldType) {
        when (fieldType) {
            CorrectiveActionFieldType.CORRECTIVE_ACTION_NAME -> {
                setViewState(
                    viewState.copy(correctiveActionData = viewState.correctiveActionData.copy(name = newText))
                )
            }

            CorrectiveActionFieldType.CORRECTIVE_ACTION_TEXT -> {
                setViewState(
                    viewState.copy(correctiveActionData = viewState.correctiveActionData.copy(correctiveActionText = newText))
                )
            }

            else -> { return }
        }
    }

    /**
     * A null date is accepted here; isFormSuccessfullyValidated later reports it as a DUE_DATE
     * error.
     */
    private fun dateFieldChanged(newTime: Instant?) {
        setViewState(
            viewState.copy(
                correctiveActionData = viewState.correctiveActionData.copy(dueDate = newTime),
            )
        )
    }

    /**
     * The selected ids stored in the form follow the order of the employee option list, not the
     * order in which the user ticked them.
     */
    private fun toggleItemsSelection(
        selectedOptions: List<ListOptionData>,
        fieldType: CorrectiveActionFieldType
    ) {
        when (fieldType) {
            CorrectiveActionFieldType.RESPONSIBLE_EMPLOYEES -> {
                val currentEmployeePositions = viewState.responsibleEmployeePositions
                val updatedEmployeePositions = currentEmployeePositions.getUpdatedItems(selectedOptions)
                val optionIds = updatedEmployeePositions.filter { it.isSelected }.map { it.id }
                setViewState(
                    viewState.copy(
                        correctiveActionData = viewState.correctiveActionData.copy(
                            responsibleEmployeesIds = optionIds
                        ),
                        responsibleEmployeePositions = updatedEmployeePositions
                    )
                )
            }
            CorrectiveActionFieldType.NOTIFY_EMPLOYEES -> {
                val currentEmployeePositions = viewState.notifyEmployeePositions
                val updatedEmployeePositions = currentEmployeePositions.getUpdatedItems(selectedOptions)
                val optionIds = updatedEmployeePositions.filter { it.isSelected }.map { it.id }
                setViewState(
                    viewState.copy(
                        correctiveActionData = viewState.correctiveActionData.copy(
                            notifyEmployeesIds = optionIds
                        ),
                        notifyEmployeePositions = updatedEmployeePositions
                    )
                )
            }

            else -> { return }
        }
    }

    /**
     * Keeps the receiver's items and order and only resets isSelected. For example, current [a, b,
     * c] with selected [c, x] gives a false, b false and c true, while x is dropped because it is
     * not in the current list; duplicate ids in the selection collapse into one.
     */
    private fun List<ListOptionData>.getUpdatedItems(
        selectedItems: List<ListOptionData>
    ): List<ListOptionData> {
        val selectedIds = selectedItems.map { it.id }.toSet()
        return map { item ->
            item.copy(isSelected = selectedIds.contains(item.id))
        }
    }


    /**
     * Only opens the dialog; the outcome arrives later as OnLeaveScreenConfirmed.
     */
    private fun showConfirmDeletionDialog() {
        setViewState(
            viewState.copy(
                dialogState = CorrectiveActionDialogState(type = CorrectiveActionDialogType.CONFIRM_DELETION_FORM)
            )
        )
    }

    /**
     * When the photo limit is already reached, a snackbar is shown instead of the source chooser,
     * so the user cannot pick more photos.
     */
    private fun showResourceSelectionDialog() {
        setViewState(
            if (viewState.photosData.isLimitExceeded) {
                viewState.copy(
                    snackBarState = SnackBarState(AttachedPhotoLimitExceeded())
                )
            } else {
                viewState.copy(
                    dialogState = CorrectiveActionDialogState(type = CorrectiveActionDialogType.PHOTO_CHOOSER_BOTTOM_SHEET)
                )
            }
        )
    }

    /**
     * Closes the chooser sheet first and tells the camera how many more photos may be attached.
     */
    private fun navigateToCamera() {
        closeDialog()
        setViewAction(
            CreateCorrectiveActionViewAction.OpenCamera(allAvailablePhotosCount = viewState.photosData.allAvailablePhotosCount)
        )
    }

    /**
     * The attached photos are cached before the viewer is opened, because the viewer reads them
     * from that cache. Both steps run in one coroutine, so navigation only happens after the write
     * has finished.
     */
    private fun navigateToImageViewer(photoIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            fieldPhotosCacheRepository.cachePhotoFieldPhotos(viewState.photosData.attachedPhotos)
            withContext(Dispatchers.Main) {
                setViewAction(
                    CreateCorrectiveActionViewAction.OpenImageViewer(photoIndex = photoIndex, onlyRead = viewState.readOnly)
                )
            }
        }
    }

    /**
     * Replaces the whole attached list with whatever the viewer left in the cache, so the viewer's
     * edits and removals take effect.
     */
    private fun getEditedPhotosFromImageViewer() {
        viewModelScope.launch(Dispatchers.IO) {
            val editedPhotosData = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()
            withContext(Dispatchers.Main) {
                setViewState(viewState.copy(photosData = viewState.photosData.copy(editedPhotosData)))
            }
        }
    }

    /**
     * The camera screen returns its shots through the same photos cache; any failure while reading
     * it shows the add-photo error snackbar.
     */
    private fun onPhotoLoadedFromCamera() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val photoFromCamera: List<ImageSource> = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache().map {
                    ImageSource.Camera(it.byteArray)
                }
                onPhotosReceived(photoFromCamera)
            } catch (e: Throwable) {
                setViewState(viewState.copy(snackBarState = SnackBarState(AddPhotoError())))
            }
        }
    }

    /**
     * Gallery picks carry only a Uri; their bytes are produced later, during scaling.
     */
    private fun onPhotoLoadedFromMedia(photoUris: List<Uri>) {
        val photoFromMedia: List<ImageSource> = photoUris.map {
            ImageSource.Gallery(it)
        }
        onPhotosReceived(photoFromMedia)
    }

    /**
     * Each new photo gets a local id from generateImageMobileId and is appended to the list before
     * any upload, so it appears at once. Camera photos keep their raw bytes, and gallery photos
     * have an empty array and a Uri.
     */
    private fun onPhotosReceived(selectedPhotos: List<ImageSource>) {
        val attachedPhotos = selectedPhotos.map { imageSource: ImageSource ->
            PhotoData(
                id = generateImageMobileId(),
                byteArray = when (imageSource) {
                    is ImageSource.Camera -> imageSource.byteArray
                    else -> byteArrayOf()
                },
                uri = when (imageSource) {
                    is ImageSource.Gallery -> imageSource.uri
                    else -> null
                },
            )
        }
        // The new photos are appended after the ones already attached.
        setViewState(viewState.copy(photosData = viewState.photosData.copy(viewState.photosData.attachedPhotos + attachedPhotos)))

        viewModelScope.launch(Dispatchers.IO) {
            // A photo with a Uri is scaled from that Uri; otherwise its camera bytes are scaled.
            val scaledPhotos = attachedPhotos.map { photo ->
                photo.copy(byteArray = photo.uri?.let { getByteArrayFromScaledBitmapUseCase(it) } ?: getByteArrayFromScaledBitmapUseCase(photo.byteArray))
            }
            // Upload starts only after every photo in this batch has been scaled.
            sendPhotosAndFillIds(scaledPhotos)
        }
    }

    private suspend fun sendPhotosAndFillIds(
        scope: CoroutineScope,
        scaledPhotos: List<PhotoData>,
        isOnePhotoFailed: Ref.BooleanRef,
    ) {

        val jobs = scaledPhotos.map { photo ->
            scope.async {
                try {
                    val sendResult = sendNewImage(ImageModuleType.CHECKLIST, null, photo, false)

                    withContext(Dispatchers.Main) {
                        updatePhotoData(photo.id) { it.copy(id = sendResult!!, byteArray = photo.byteArray, isLoading = false) }
                    }
                } catch (e: Throwable) {
                    logE("CorrectiveActionViewModel", "Failed to send images to server: $e", e)

                    isOnePhotoFailed.element = true
                    withContext(Dispatchers.Main) {
                        // Drop the photo data of the image that could not be sent
                        updatePhotoData(photo.id) { null }
                    }
                }
            }
        }

        jobs.awaitAll()

        if (isOnePhotoFailed.element) {
            setViewState(viewState.copy(snackBarState = SnackBarState(AddPhotoError())))
        }
    }

    /**
     * coroutineScope suspends until every upload has finished; the child launches inherit the IO
     * dispatcher of the caller. isErrorShown is only read and written inside the main-dispatcher
     * blocks, which keeps the check and the set together for each failed upload.
     */
    private suspend fun sendPhotosAndFillIds(scaledPhotos: List<PhotoData>) {
        // The error snackbar is shown only once, even if several uploads fail
        var isErrorShown = false
        coroutineScope {
            scaledPhotos.forEach { photo ->
                launch {
                    try {
                        // A null id from sendNewImage throws at !! and is handled like any other
                        // upload failure, so that photo is removed.
                        val newId = sendNewImage(ImageModuleType.CHECKLIST, null, photo, false)!!
                        withContext(Dispatchers.Main) {
                            // Swaps the local id for the server id and stores the scaled bytes in
                            // place of the raw ones.
                            updatePhotoData(photo.id) { it.copy(id = newId, byteArray = photo.byteArray) }
                        }
                    } catch (e: Throwable) {
                        withContext(Dispatchers.Main) {
                            updatePhotoData(photo.id) { null }
                            if (!isErrorShown) {
                                isErrorShown = true
                                setViewState(viewState.copy(snackBarState = SnackBarState(AddPhotoError())))
                            }
                        }
                    }
                }
            }
        }
    }

    // A null result removes the photo from the attached ones
    private fun updatePhotoData(photoId: String, editedPhotoData: (PhotoData) -> PhotoData?) {
        // For example, with attached [p1, p2] and photoId p2, a lambda that returns null gives
        // [p1]; an id that is not in the list leaves the list unchanged.
        val updatedPhotos = viewState.photosData.attachedPhotos.mapNotNull { photo ->
            if (photo.id == photoId) editedPhotoData(photo) else photo
        }
        setViewState(viewState.copy(photosData = viewState.photosData.copy(updatedPhotos)))
    }

    /**
     * Setting dialogState to null hides whichever dialog or sheet is open.
     */
    private fun closeDialog() {
        setViewState(
            viewState.copy(dialogState = null)
        )
    }

    /**
     * Collects every failing field at once rather than stopping at the first one. The due date
     * fails when it is null or earlier than now: null gives null != false, which is true, a past
     * date gives true, and a future date gives false.
     */
    private fun isFormSuccessfullyValidated(): Boolean {
        with(viewState.correctiveActionData) {
            val errors = listOfNotNull(
                CorrectiveActionFieldType.CORRECTIVE_ACTION_NAME.takeIf { name.isBlank() },
                CorrectiveActionFieldType.DUE_DATE.takeIf { dueDate?.isBefore(Instant.now()) != false },
                CorrectiveActionFieldType.RESPONSIBLE_EMPLOYEES.takeIf { responsibleEmployeesIds.isEmpty() },
                CorrectiveActionFieldType.CORRECTIVE_ACTION_TEXT.takeIf { correctiveActionText.isBlank() }
            )

            // validationTriggered is set even when validation fails. onValidationFailed resets it
            // afterwards.
            setViewState(
                viewState.copy(
                    showFieldsErrors = true,
                    hasErrorFields = errors,
                    validationTriggered = true
                )
            )
            // The form counts as valid only when no field is in the error list.
            return errors.isEmpty()
        }
    }

    private fun onValidationFailed() {
        setViewState(viewState.copy(validationTriggered = false))
    }

    private fun sendCorrectiveActionForm() {
        // When validation fails, only the error flags set during validation change and no view
        // action is sent.
        if (isFormSuccessfullyValidated()) {
            // The edited data is cached only when a fieldId exists. The screen still goes back
            // with withResult set to true either way.
            fieldId?.let { correctiveActionDataCacheRepository.cacheCorrectiveActionData(
                fieldId = it,
                data = viewState.correctiveActionData
            ) }
            setViewAction(CreateCorrectiveActionViewAction.Back(withResult = true))
        }
    }

    /**
     * Back has three results: true after a save, false when leaving without changes or without
     * deleting, and null after a confirmed deletion.
     */
    private fun deleteCorrectiveActionForm(wasDeleted: Boolean) {
        closeDialog()
        setViewAction(
            if (wasDeleted) CreateCorrectiveActionViewAction.Back(withResult = null)
            else CreateCorrectiveActionViewAction.Back(withResult = false)
        )
    }

    /**
     * Logs the error and then shows it to the user through the snackbar state.
     */
    private fun onError(error: Throwable) {
        logE(TAG, "onError called", error)
        setViewState(
            viewState.copy(
                snackBarState = SnackBarState(error)
            )
        )
    }

    /**
     * Clears any snackbar when the screen pauses.
     */
    private fun onPaused() {
        setViewState(
            viewState.copy(
                snackBarState = null,
            )
        )
    }

    /**
     * Uses == to compare the current form with the data it was loaded with. When they match, the
     * screen leaves at once with withResult false; otherwise the exit confirmation dialog is
     * shown.
     */
    private fun handleBack() {
        if (viewState.correctiveActionData == viewState.cachedData) {
            setViewAction(CreateCorrectiveActionViewAction.Back(withResult = false))
            return
        }

        setViewState(
            viewState.copy(
                dialogState = CorrectiveActionDialogState(type = CorrectiveActionDialogType.EXIT_CONFIRMATION)
            )
        )
    }

    companion object {
        /**
         * Log tag used by onError and by image download failures.
         */
        const val TAG = "CorrectiveActionViewModel"
    }
}
