package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.CorrectiveActionDataCacheRepository
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.BooleanField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.DatetimeField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.DoubleField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.FormulaField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.IntegerField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.ListField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.PhotoField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.SignatureField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.TextField
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm.TimerField
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.ImageSource
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.ChecklistEditEntryPoint
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.BottomSheetType
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom

class ChecklistEditViewModel(
    private val analyticsUseCase: AnalyticsUseCase,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
    private val correctiveActionDataCacheRepository: CorrectiveActionDataCacheRepository,
) : BaseViewModel<CheckListEditViewState, CheckListEditViewAction, ChecklistEditViewEvent>() {

    // ------------------------------------ Fields state updating -----------------------------------------

    private fun validateAndExpandFields(
        fields: List<FieldsEditForm.Field>,
    ): Pair<List<FieldsEditForm.Field>, Boolean> {
        // Disabled fields are dropped from the returned list, not passed through, so the result
        // can be shorter than the input and holds only enabled fields.
        val validatedFields: List<FieldsEditForm.Field> = fields
            .filterNot { it.structure.isDisabled }
            .map { it.validate() }

        // The flag is true as soon as any enabled field has at least one error resource id. An
        // empty field list gives false.
        val isErrorFound = validatedFields.any { it.errorResIds.isNotEmpty() }

        return validatedFields to isErrorFound
    }

    /**
     * Matching is by structure.id across every partition. Every field with that id is replaced. If
     * no field matches, the partitions come back with the same contents.
     */
    private fun List<ChecklistEditForm.PartitionStructure>.updateFieldInPartitions(
        updatedField: FieldsEditForm.Field,
    ): List<ChecklistEditForm.PartitionStructure> {
        return map { partition ->
            val updatedFields = partition.fields.map { field ->
                if (field.structure.id == updatedField.structure.id) {
                    updatedField
                } else {
                    field
                }
            }
            partition.copy(fields = updatedFields)
        }
    }

    private fun FieldsEditForm.Field.validate(): FieldsEditForm.Field {
        // Formula fields are never validated. This matches getValue returning null for them and
        // notRequiredValueEmpty never treating them as empty.
        if (structure.isDisabled || this is FormulaField) return this

        val errors = validators.map { validator ->
            validator.validate(getValue())
        }
        // Results from all validators are merged into one list. A field with no validators gets an
        // empty list, which clears any earlier errors.
        return setErrorFieldIds(errors.flatten())
    }

    /**
     * A photo field is validated on its image ids, the keys of imageIdsMap, not on the images
     * themselves.
     */
    private fun FieldsEditForm.Field.getValue(): Any? = when (this) {
        is PhotoField -> imageIdsMap.keys.toList()
        is TextField -> value
        is IntegerField -> value
        is DoubleField -> value
        is BooleanField -> value
        is DatetimeField -> value
        is ListField -> value
        is FormulaField -> null
        is TimerField -> notifyTimeValue
        is SignatureField -> signatureData
    }

    /**
     * Integer and double values are held as text here, so a blank string counts as empty just like
     * null.
     */
    private fun FieldsEditForm.Field.notRequiredValueEmpty(): Boolean = when (this) {
        is PhotoField -> imageIdsMap.isEmpty()
        is TextField -> value.isNullOrBlank()
        is IntegerField -> value.isNullOrBlank()
        is DoubleField -> value.isNullOrBlank()
        is BooleanField -> value == null
        is DatetimeField -> value == null
        is ListField -> value.isEmpty()
        is FormulaField -> false
        is TimerField -> notifyTimeValue.isNullOrBlank()
        is SignatureField -> signatureData.mobileImageId.isNullOrBlank()
    }

    // ----------------------------------------------------------------------------------------------------

    private fun getCorrectiveAction() {
        val currentFieldId = viewState.currentEditedCorrectiveActionFieldId
        if (currentFieldId != null) {
            val data = correctiveActionDataCacheRepository
                .consumeCorrectiveActionDataCache(parentFieldId = currentFieldId)
            updateFieldAdditions(correctiveActionData = data)
        }
    }

    private fun updateFieldAdditions(correctiveActionData: CorrectiveActionData) {
        // Only the addition whose parentFieldId equals the current corrective-action field id gets
        // the new data. All other additions are kept as they are.
        val temp = viewState.checklist.fieldsAdditions.map {
            if (it.parentFieldId == viewState.currentEditedCorrectiveActionFieldId) {
                it.copy(correctiveActionData = correctiveActionData)
            } else it
        }
        viewState = viewState.copy(
            checklist = viewState.checklist.copy(
                fieldsAdditions = temp
            )
        )
        // The state is written before the IO launch, so sendCheckValuesIfNeeded sees the new
        // corrective-action data.
        viewModelScope.launch(Dispatchers.IO) {
            sendCheckValuesIfNeeded()
        }
    }

    private fun closeDialog(backToPrevScreen: Boolean) {
        // The error is cleared in both cases. Navigation back happens only when backToPrevScreen
        // is true.
        viewState = viewState.copy(errorState = null)

        if (backToPrevScreen) {
            viewAction = CheckListEditViewAction.Back(
                markPartition = false,
                isBackFromScanner = viewState.entryPoint == ChecklistEditEntryPoint.SCANNER,
            )
        }
    }

    private fun onPhotoLoadedFromCamera(fieldId: String) {
        try {
            /* If photo was taken from additional photos view, save in temp photo data and show additional photos screen again */
            if (viewState.photoAddedFrom == PhotoAddedFrom.ADDITIONAL_PHOTO) {
                viewState =
                    viewState.copy(bottomSheetType = BottomSheetType.ADD_PHOTO)

                // In this branch the cache is read on the calling thread, before onPhotosReceived
                // runs.
                val photoFromCamera = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()

                onPhotosReceived(
                    photoAddedFrom = viewState.photoAddedFrom,
                    fieldId = viewState.tempAdditionalPhotosData.fieldId ?: return,
                    sources = photoFromCamera.map { ImageSource.Camera(it.byteArray) },
                )

                return
            }

            // Photos for a checklist field are read from the cache on the IO dispatcher instead.
            viewModelScope.launch(Dispatchers.IO) {
                val photoFromCamera = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()

                onPhotosReceived(
                    photoAddedFrom = PhotoAddedFrom.CHECKLIST_FIELD,
                    fieldId = fieldId,
                    sources = photoFromCamera.map { ImageSource.Camera(it.byteArray) },
                )
            }
        } catch (e: Throwable) {
            analyticsUseCase.sendReport(error = "ChecklistEditViewModel state was cleared. Last edited photo field id wasn't saved. Error: $e")
            viewState = viewState.copy(snackBarState = SnackBarState(AddPhotoError()))
        }
    }

    private fun onPhotosReceived(
        photoAddedFrom: PhotoAddedFrom,
        fieldId: String,
        sources: List<ImageSource>,
    ) {
        // Each picked photo gets a fresh random id. Camera sources carry bytes and a null uri.
        // Other sources carry an empty byte array plus their gallery uri, if any.
        val pickedPhotos = sources.map { source ->
            PhotoData(
                UUID.randomUUID().toString(),
                (source as? ImageSource.Camera)?.byteArray ?: ByteArray(0),
                (source as? ImageSource.Gallery)?.uri,
            )
        }

        // Any origin other than CHECKLIST_FIELD appends to the temporary additional-photos list.
        if (photoAddedFrom == PhotoAddedFrom.CHECKLIST_FIELD) {
            updatePhotoFieldContainers(fieldId, pickedPhotos)
        } else {
            viewState = viewState.copy(
                tempAdditionalPhotosData = viewState.tempAdditionalPhotosData.copy(
                    photosData = viewState.tempAdditionalPhotosData.photosData.copy(
                        attachedPhotos = viewState.tempAdditionalPhotosData.photosData.attachedPhotos + pickedPhotos
                    )
                )
            )
        }

        // The photos are put into state first, so that updatePhotoData can find them by id once
        // the upload coroutines run.
        viewModelScope.launch(Dispatchers.IO) {
            sendPhotosAndFillIds(photoAddedFrom, fieldId, pickedPhotos)
        }
    }

    private suspend fun sendPhotosAndFillIds(
        photoAddedFrom: PhotoAddedFrom,
        fieldId: String,
        scaledPhotos: List<PhotoData>,
    ) {
        // One child coroutine runs per photo, and they run concurrently. coroutineScope returns
        // only after all of them finish, and a failure in one cancels the others.
        coroutineScope {
            scaledPhotos.forEach { scaledPhoto ->
                launch {
                    updatePhotoData(fieldId, scaledPhoto.id, photoAddedFrom) { scaledPhoto }
                }
            }
        }
    }

    // A photo for which editedPhotoData returns null is removed from the list
    private fun updatePhotoData(
        fieldId: String,
        photoId: String,
        from: PhotoAddedFrom,
        editedPhotoData: (PhotoData) -> PhotoData?,
    ) {
        // Every photo whose id matches is passed to editedPhotoData. If no container or photo
        // matches, the list stays the same.
        if (from == PhotoAddedFrom.CHECKLIST_FIELD) {
            viewState = viewState.copy(
                loadedPhotosState = viewState.loadedPhotosState.copy(
                    photosFieldContainers = viewState.loadedPhotosState.photosFieldContainers.map { container ->
                        if (container.fieldId == fieldId) {
                            container.copy(
                                attachedPhotosMiniatures = container.attachedPhotosMiniatures.mapNotNull { photo ->
                                    if (photo.id == photoId) editedPhotoData(photo) else photo
                                }
                            )
                        } else container
                    }
                )
            )
            return
        }

        viewState = viewState.copy(
            tempAdditionalPhotosData = viewState.tempAdditionalPhotosData.copy(
                photosData = viewState.tempAdditionalPhotosData.photosData.copy(
                    attachedPhotos = viewState.tempAdditionalPhotosData.photosData.attachedPhotos.mapNotNull { photo ->
                        if (photo.id == photoId) editedPhotoData(photo) else photo
                    }
                )
            )
        )
    }

    /**
     * Returns null when no container exists for fieldId, and the first match when there are
     * several.
     */
    private fun getCurrentPhotoFieldContainer(fieldId: String): PhotosFieldContainer? {
        val photosCurContainer = viewState.loadedPhotosState.photosFieldContainers
        return photosCurContainer.firstOrNull { it.fieldId == fieldId }
    }
}
