package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import io.sentry.SentryLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditDialogType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Handles the logbook edit screen's events and updates its state. One-shot navigation is sent
 * through viewAction, which ActionInvoked clears.
 */
class LogbookEditViewModel(
    private val analyticsUseCase: AnalyticsUseCase,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>() {

    /**
     * Together with appIsTerminated, this decides in loadLogbook whether the draft is restored.
     */
    private var restoreSavedState = false

    private var appIsTerminated = false

    override fun obtainEvent(viewEvent: LogbookEditViewEvent) {
        when (viewEvent) {
            // События экрана заполнения формы

            is LogbookEditViewEvent.OnSendLogbookFormClicked -> onSendFormClick(viewEvent.allowCreateNewEntry)
            LogbookEditViewEvent.OnFormSent -> navigateAfterFormSent()
            LogbookEditViewEvent.OnCancelClicked -> showDialog(LogbookEditDialogType.LEAVE_LOGBOOK)
            is LogbookEditViewEvent.OnDismissDialogClicked -> closeDialog(viewEvent.needBackToMainScreen)
            LogbookEditViewEvent.OnLeaveScreenConfirmed -> onLeaveScreenConfirmed()

            LogbookEditViewEvent.OnLogbookViewClicked -> navigateToWebView()

            // Комментарий
            is LogbookEditViewEvent.OnCommentClicked -> handleCommentClick(viewEvent.fieldId, viewEvent.readOnly)
            is LogbookEditViewEvent.OnCommentTextChanged -> updateComment(viewEvent.text)
            // Deleting the comment reuses the text-change path with empty text.
            LogbookEditViewEvent.OnDeleteCommentDataClicked -> updateComment("")
            LogbookEditViewEvent.OnSaveCommentClicked -> handleSaveCommentData()

            // Приложенные файлы

            is LogbookEditViewEvent.OnAddPhotoAdditionClicked ->
                handleAddPhotoAdditions(viewEvent.fieldId, viewEvent.readOnly)
            is LogbookEditViewEvent.OnSavePhotoAdditionsClicked -> handleSavePhotoAdditionsData()

            is LogbookEditViewEvent.OnDeleteAdditionalPhotosClicked ->
                viewState = viewState.copy(
                    additionalPhotosData = viewState.additionalPhotosData.copy(photosData = PhotosData()),
                )

            // Боттом шит
            is LogbookEditViewEvent.OnDismissBottomSheet ->
                viewState = viewState.copy(bottomSheetType = null, photoAddedFrom = null)

            // Фото
            is LogbookEditViewEvent.GetPhotosFromCamera -> {
                // Camera results go to the current photo field only when the flow started from a
                // logbook field. Any other source, including a null photoAddedFrom, goes to the
                // additional photos field.
                val fieldId = when (viewState.photoAddedFrom) {
                    PhotoAddedFrom.LOGBOOK_FIELD -> viewState.loadedPhotosState.currentPhotoFieldId
                    else -> viewState.additionalPhotosData.fieldId
                }
                onPhotoLoadedFromCamera(fieldId)
            }
            is LogbookEditViewEvent.GetPhotosFromImageViewer -> getEditedPhotosFromImageViewer()
            is LogbookEditViewEvent.OnAddPhotoClicked -> addPhoto(viewEvent.fieldId, viewEvent.from)
            is LogbookEditViewEvent.OnCameraClicked -> navigateToCamera(viewEvent.fieldId, viewEvent.from)
            is LogbookEditViewEvent.OnPhotoClicked -> navigateToImageViewer(viewEvent.fieldId, viewEvent.photoIndex, viewEvent.from)
            is LogbookEditViewEvent.OnPhotoLoaded -> onPhotoLoadedFromMedia(viewEvent.from, viewEvent.fieldId, viewEvent.photoUris)
            is LogbookEditViewEvent.OnReloadPhotoClicked -> onReloadPhotoClicked(
                fieldId = viewEvent.fieldId,
                mobileImageId = viewEvent.photoId,
                addedFrom = viewEvent.from,
            )
            LogbookEditViewEvent.OnValidationFailed -> viewState = viewState.copy(shouldShowValidation = false)

            // Текстовые поля журнала

            is LogbookEditViewEvent.OnFieldUpdate -> onUpdateField(viewEvent.updateField)

            // Жизненный цикл
            LogbookEditViewEvent.ActionInvoked -> viewAction = null
            LogbookEditViewEvent.ScreenPaused -> onPaused()
            LogbookEditViewEvent.ScreenResumed -> onResumed()

            is LogbookEditViewEvent.OnFieldFocusChanged ->
                onFieldFocusChanged(field = viewEvent.field, isFocused = viewEvent.isFocused)

            is LogbookEditViewEvent.OnAddSignatureClicked -> {
                viewState = viewState.copy(loadedSignaturesState = viewState.loadedSignaturesState.copy(currentSignatureFieldId = viewEvent.fieldId))
                // The second argument is isShowOnly, so a new signature always opens editable.
                viewAction = LogbookEditViewAction.OpenSignatureScreen(signatureImageId = viewEvent.fieldId, false)
            }
            is LogbookEditViewEvent.OnSignatureClicked -> {
                // Records which signature field is being edited before the screen opens, so the
                // later GetSignatureImage result has a target field in state.
                viewState = viewState.copy(loadedSignaturesState = viewState.loadedSignaturesState.copy(currentSignatureFieldId = viewEvent.fieldId))

                val signatureBytes = viewState.loadedSignaturesState.signatureFieldContainers
                    .find { it.fieldId == viewEvent.fieldId }
                    ?.originalImageData
                    ?.byteArray

                // Existing signature bytes are cached under the field id, the same id passed as
                // signatureImageId. If the field has no original image, nothing is cached.
                signatureBytes?.let { bytes ->
                    fieldPhotosCacheRepository.cacheByteArray(fileId = viewEvent.fieldId, byteArray = bytes)
                }

                viewAction = LogbookEditViewAction.OpenSignatureScreen(
                    signatureImageId = viewEvent.fieldId,
                    isShowOnly = viewEvent.isFieldDisabled,
                )
            }
            LogbookEditViewEvent.GetSignatureImage -> onSignatureReceived()
        }
    }

    private fun onReloadPhotoClicked(fieldId: String, mobileImageId: String, addedFrom: PhotoAddedFrom) {
        val imageBackendId: String? = when (addedFrom) {
            PhotoAddedFrom.LOGBOOK_FIELD -> getFieldImageBackendId(fieldId = fieldId, mobileImageId = mobileImageId)
            PhotoAddedFrom.ADDITIONAL_PHOTO -> getAdditionalImageBackendId(mobileImageId = mobileImageId)
            PhotoAddedFrom.SIGNATURE -> getSignatureImageBackendId(fieldId = fieldId)
        }
        // Without a backend id nothing can be fetched. The failure is logged and reported at ERROR
        // level, and no server request is made.
        if (imageBackendId == null) {
            val message = "onReloadImage - backendId not found. " +
                "[fieldId: $fieldId, mobileImageId: $mobileImageId, addedFrom: $addedFrom]"
            logE("LogbookEditViewModel", message, null)
            analyticsUseCase.sendReport(
                arg = message,
                level = SentryLevel.ERROR,
            )
            return
        }
        getImageFromServer(
            fieldId = fieldId,
            mobileImageId = mobileImageId,
            backendImageId = imageBackendId,
            addedFrom = addedFrom,
        )
    }

    /**
     * Null when no photo field has this id, the mobile id has no entry in imageIdsMap, or the
     * mapped backend id is empty.
     */
    private fun getFieldImageBackendId(fieldId: String, mobileImageId: String): String? =
        viewState.form.fields
            .filterIsInstance<FieldsEditForm.PhotoField>()
            .firstOrNull { it.structure.id == fieldId }
            ?.imageIdsMap
            ?.get(mobileImageId)
            ?.takeIf { it.isNotEmpty() }

    /**
     * Resolves an additional photo's backend id. A non-empty entry in additionalPhotosIdsMap wins.
     * Otherwise the mobile id is returned only if some stage's additions list it. An empty or
     * unknown id yields null.
     */
    private fun getAdditionalImageBackendId(mobileImageId: String): String? {
        val imageBackendIdMap = viewState.form.additions.additionalPhotosIdsMap
        val mobileImageIds = viewState.form.fieldToStageAdditionsDataMap
            .values
            .flatMap { it.photos }

        // Without a mapped backend id, the image id itself is used if it belongs to a stage
        return imageBackendIdMap[mobileImageId].takeIf { it?.isNotEmpty() == true }
            ?: mobileImageIds.find { it == mobileImageId }
            ?.takeIf { it.isNotEmpty() }
    }

    /**
     * A signature has one image per field, so mobileImageId plays no part in the lookup; an empty
     * backendImageId counts as missing.
     */
    private fun getSignatureImageBackendId(fieldId: String): String? =
        viewState.form.fields
            .filterIsInstance<FieldsEditForm.SignatureField>()
            .firstOrNull { it.structure.id == fieldId }
            ?.signatureData
            ?.backendImageId
            ?.takeIf { it.isNotEmpty() }

    private suspend fun loadLogbook() {
        // Loading and validation run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // Either flag makes the saved draft replace a fresh form load. Validation runs after
            // both branches.
            if (restoreSavedState || appIsTerminated) {
                restoreDraft()
            } else {
                loadLogbookForm()
            }
            checkLogbookFieldsIsValid()
        }
    }

}
