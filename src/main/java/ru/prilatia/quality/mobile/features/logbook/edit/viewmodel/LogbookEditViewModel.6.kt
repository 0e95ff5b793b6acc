package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AttachedPhotoLimitExceeded
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.ImageSource
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.GetLogbookEntryBlanksByStatusUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.photos.SavePhotoDataUseCase
import ru.prilatia.quality.mobile.core.misc.generateImageMobileId
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.BottomSheetType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.FormulaCalculationCache
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.logging.logE

class LogbookEditViewModel(
    private val getLogbookEntryBlanks: GetLogbookEntryBlanksByStatusUseCase,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
    private val analyticsUseCase: AnalyticsUseCase,
    private val restoreLogbookFormState: RestoreLogbookFormStateUseCase,
    private val savePhotoDataUseCase: SavePhotoDataUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>(
    initialState = LogbookEditViewState()
) {

    private var savedLastEditedPhotoField: String? = null

    private val formulaCalculationCache = mutableMapOf<String, FormulaCalculationCache>()

    private suspend fun tryRestoreState(): LogbookEditViewState? {
        val savedLogbook = try {
            getLogbookEntryBlanks.invoke(
                listOf(LogbookEntryBlank.Status.DRAFT)
            ).firstOrNull()
        } catch (e: Throwable) {
            logE("LogbookEditViewModel", "Failed to get saved logbook state", e)
            null
        }

        // Only a missing draft or a failed lookup yields null. A draft whose form cannot be
        // restored falls through to the default state below instead.
        val savedForm = savedLogbook?.formState ?: return null
        return try {
            val form = withContext(Dispatchers.IO) {
                restoreLogbookFormState(savedForm)
            }
            LogbookEditViewState(
                isLoading = false,
                form = form,
                logbookEntryBlankId = savedLogbook.id,
                isFieldsInitialized = true
            )
        } catch (e: Throwable) {
            logE(
                "LogbookEditViewModel",
                "Failed to restore form state for logbook: ${savedForm.logbookId}",
                e
            )
            // Restore failed, so a fresh default state is returned rather than null. The draft is
            // found but its form is dropped.
            LogbookEditViewState()
        }
    }

    private fun restoreFormulaFieldsCache() {
        viewState.formulaFieldIdToCalculateFieldsMap.forEach { (formulaFieldId, calculateFieldIds) ->
            val inputValues = if (calculateFieldIds == null) {
                mapOf()
            } else {
                buildInputValuesMap(viewState.form.fields.filter { it.structure.id in calculateFieldIds })
            }
            // The output is an empty string when the field is missing or is not a FormulaField.
            val outputValue =
                viewState.form.fields.firstOrNull { it.structure.id == formulaFieldId }
                    ?.let { it as? FieldsEditForm.FormulaField }?.value
                    .orEmpty()
            formulaCalculationCache[formulaFieldId] =
                FormulaCalculationCache(
                    inputValues = inputValues,
                    outputValue = outputValue
                )
        }
    }

    private fun addPhoto(fieldId: String, from: PhotoAddedFrom) {
        // The origin is recorded even for additional photos, which need no field lookup or limit
        // check.
        viewState = viewState.copy(photoAddedFrom = from)
        if (from == PhotoAddedFrom.ADDITIONAL_PHOTO) {
            return
        }

        val photosForField = getCurrentPhotoFieldContainer(fieldId) ?: return
        // Over the limit, the field id is not recorded, so a later camera result cannot be routed
        // here.
        if (photosForField.isLimitExceeded) {
            viewState =
                viewState.copy(snackBarState = SnackBarState(AttachedPhotoLimitExceeded()))
            return
        }

        // Kept in SavedStateHandle as well as in state, so the target field id can outlive the
        // view model's in-memory state.
        savedStateHandle["LAST_EDITED_PHOTO_FIELD_ID_KEY"] = fieldId
        viewState = viewState.copy(
            loadedPhotosState = viewState.loadedPhotosState.copy(
                lastEditedPhotoFieldId = fieldId
            )
        )
    }

    private fun navigateToCamera(fieldId: String, from: PhotoAddedFrom) {
        if (from == PhotoAddedFrom.ADDITIONAL_PHOTO) {
            viewState = viewState.copy(openedBottomSheetType = null)
            // The count passed to the camera is the number of photos still available for the
            // additional set.
            viewAction = LogbookEditViewAction.OpenCamera(
                viewState.additionalPhotosData.photosData.allAvailablePhotosCount
            )
            return
        }

        // If no container matches the field, no camera action is sent.
        viewState.loadedPhotosState.photosFieldContainers.find { it.fieldId == fieldId }
            ?.let { photoField ->
                viewAction = LogbookEditViewAction.OpenCamera(photoField.allAvailablePhotosCount)
            }
    }

    private fun onPhotoLoadedFromMedia(from: PhotoAddedFrom, fieldId: String, uris: List<Uri>) {
        val sources = uris.map(ImageSource::Gallery)
        onPhotosReceived(from, fieldId, sources)
    }

    private fun onPhotoLoadedFromCamera(fieldId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The branch is chosen from the origin recorded by addPhoto, not from the fieldId
                // argument.
                if (viewState.photoAddedFrom == PhotoAddedFrom.ADDITIONAL_PHOTO) {
                    viewState = viewState.copy(openedBottomSheetType = BottomSheetType.ADD_PHOTO)

                    val sources = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()
                        .map { photo -> ImageSource.Camera(photo.byteArray) }

                    onPhotosReceived(
                        viewState.photoAddedFrom,
                        viewState.additionalPhotosData.fieldId,
                        sources
                    )
                    return@runCatching
                }

                // The explicit id wins, then the stored one. With neither, AddPhotoError is thrown
                // and handled by onFailure below.
                val fieldId = fieldId
                    ?: savedLastEditedPhotoField
                    ?: throw AddPhotoError()

                val sources = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()
                    .map { photo -> ImageSource.Camera(photo.byteArray) }

                onPhotosReceived(
                    viewState.photoAddedFrom,
                    fieldId,
                    sources
                )
            }.onFailure { throwable ->
                analyticsUseCase.sendReport("LogbookEditViewModel state was cleared. Last edited photo field id wasn't saved. Error: $throwable")
                viewState =
                    viewState.copy(snackBarState = SnackBarState(actualError = AddPhotoError()))
            }
        }
    }

    private fun onPhotosReceived(
        from: PhotoAddedFrom,
        fieldId: String?,
        sources: List<ImageSource>
    ) {
        // Every photo gets a new mobile id. Camera sources carry bytes and no uri; gallery sources
        // carry a uri and an empty byte array.
        val pickedPhotos = sources.map { source ->
            PhotoData(
                id = generateImageMobileId(),
                byteArray = (source as? ImageSource.Camera)?.byteArray
                    ?: byteArrayOf(),
                photoUri = (source as? ImageSource.Gallery)?.uri
            )
        }
        // Any source other than LOGBOOK_FIELD goes to the additional photos. State is updated
        // before the upload starts, so the photos stay attached even if saving fails.
        if (from == PhotoAddedFrom.LOGBOOK_FIELD) {
            updatePhotoFieldContainers(fieldId = fieldId, pickedPhotos = pickedPhotos)
        } else {
            viewState = viewState.copy(
                additionalPhotosData = viewState.additionalPhotosData.copy(
                    photosData = viewState.additionalPhotosData.photosData.copy(
                        attachedPhotos = viewState.additionalPhotosData.photosData.attachedPhotos + pickedPhotos
                    )
                )
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            sendPhotosAndFillIds(from, fieldId, pickedPhotos)
        }
    }

    suspend fun sendPhotosAndFillIds(
        from: PhotoAddedFrom,
        fieldId: String?,
        scaledPhotos: List<PhotoData>
    ) {
        var isError = false
        coroutineScope {
            // All photos are saved concurrently, one child coroutine per photo.
            scaledPhotos.map { photo ->
                launch {
                    // Each failure is caught here, so one failed save never cancels the other
                    // uploads started in this scope.
                    runCatching { savePhotoDataUseCase(photo) }
                        .onFailure { isError = true }
                }
            }.joinAll()
            // Checked only after every upload has finished, so any number of failures shows a
            // single snackbar.
            if (isError) {
                viewState = viewState.copy(snackBarState = SnackBarState(AddPhotoError()))
            }
        }
    }

    /**
     * A null fieldId matches only a container whose own fieldId is null.
     */
    private fun getCurrentPhotoFieldContainer(fieldId: String?): PhotosFieldContainer? =
        viewState.loadedPhotosState.photosFieldContainers.find { it.fieldId == fieldId }
}
