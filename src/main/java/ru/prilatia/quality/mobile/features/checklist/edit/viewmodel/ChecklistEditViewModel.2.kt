package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.CorrectiveActionDataCacheRepository
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.misc.extensions.addDecimals
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.AdditionalPhotosData
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.BottomSheetType
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CommentData
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom

class ChecklistEditViewModel(
    private val correctiveActionDataCacheRepository: CorrectiveActionDataCacheRepository,
) : BaseViewModel<CheckListEditViewState, CheckListEditViewAction, ChecklistEditViewEvent>(
    initialViewState = CheckListEditViewState(),
) {
    /**
     * Each event maps to exactly one handler. Several branches read getViewState() again after
     * setViewState, so they rely on the new state being visible at once.
     */
    override fun obtainEvent(viewEvent: ChecklistEditViewEvent) {
        when (viewEvent) {
            ChecklistEditViewEvent.OnBackClicked -> back()

            is ChecklistEditViewEvent.PartitionInBottomSheetSelected -> setSelectedPartitionFromBottomSheet(
                stageId = viewEvent.stageId,
                partitionId = viewEvent.partitionId,
            )

            ChecklistEditViewEvent.OnAllPartitionsClicked -> setViewState(getViewState().copy(
                bottomSheetType = BottomSheetType.SELECT_PARTITION,
            ))

            // The selected stage is cleared together with the sheet, so the next sheet starts
            // without one.
            ChecklistEditViewEvent.OnDismissBottomSheet -> setViewState(getViewState().copy(
                bottomSheetType = null,
                selectedBottomSheetStageId = null,
            ))

            // The action is cleared once handled, so a one-shot navigation is not replayed.
            ChecklistEditViewEvent.ActionInvoked -> setViewAction(null)

            is ChecklistEditViewEvent.OnExpandStageClicked -> toggleExpandableStage(viewEvent.stageId)

            is ChecklistEditViewEvent.OnExpandSectionClicked -> toggleExpandableSection(
                stageId = viewEvent.stageId,
                sectionId = viewEvent.sectionId,
            )

            ChecklistEditViewEvent.OnScrollEnded -> setViewState(getViewState().copy(
                isScrollingToStage = false,
                showExpandCollapseStageButton = false,
            ))

            is ChecklistEditViewEvent.OnCorrectiveActionToFieldClicked -> {
                // The field id is stored before navigating, so results that come back from the
                // corrective action screen can be tied to this field.
                setViewState(getViewState().copy(actionFieldId = viewEvent.fieldId))
                // Only the first addition whose parentFieldId matches is used. Existing data is
                // cached under the field id before the screen opens, so that screen can read it.
                val correctiveActionData = getViewState().checklist.fieldsAdditions.firstOrNull {
                    it.parentFieldId == viewEvent.fieldId
                }?.correctiveActionData
                if (correctiveActionData != null) {
                    correctiveActionDataCacheRepository.cacheCorrectiveActionData(viewEvent.fieldId, correctiveActionData)
                }
                // This repeats the same lookup. A field with no matching addition opens the screen
                // in create mode.
                val hasCorrectiveAction = getViewState().checklist.fieldsAdditions.firstOrNull {
                    it.parentFieldId == viewEvent.fieldId
                }?.correctiveActionData != null
                setViewAction(CheckListEditViewAction.OpenCorrectiveActionScreen(
                    fieldId = viewEvent.fieldId,
                    hasCorrectiveAction = hasCorrectiveAction,
                    readOnly = viewEvent.readOnly,
                ))
            }

            is ChecklistEditViewEvent.OnCommentClicked -> {
                val additions = getViewState().checklist.fieldsAdditions.firstOrNull {
                    it.parentFieldId == viewEvent.fieldId
                }
                setViewState(getViewState().copy(
                    bottomSheetType = BottomSheetType.ADD_COMMENT,
                    commentData = CommentData(
                        fieldId = viewEvent.fieldId,
                        comment = additions?.commentText.orEmpty(),
                        readOnly = viewEvent.readOnly,
                    )
                ))
            }

            is ChecklistEditViewEvent.OnAddPhotoAdditionClicked -> {
                val additions = getViewState().checklist.fieldsAdditions.firstOrNull {
                    it.parentFieldId == viewEvent.fieldId
                }
                // The temporary photo data is rebuilt for this field each time, which drops photos
                // from any previously opened field.
                setViewState(getViewState().copy(
                    bottomSheetType = BottomSheetType.ADD_PHOTO,
                    tempAdditionalPhotosData = AdditionalPhotosData(
                        fieldId = viewEvent.fieldId,
                        readOnly = viewEvent.readOnly,
                    )
                ))
                // Saved photos are first listed by server id and marked cached. Only after that
                // are they fetched, so the loader finds an entry for every id. A field with no ids
                // opens an empty sheet and makes no request.
                if (additions != null && !additions.additionalPhotosIds.isNullOrEmpty()) {
                    setViewState(getViewState().copy(
                        tempAdditionalPhotosData = getViewState().tempAdditionalPhotosData.copy(
                            photos = PhotosData(additions.additionalPhotosIds.map {
                                PhotoData(
                                    serverId = it,
                                    cached = true,
                                )
                            })
                        )
                    ))
                    loadPhotoAdditionsFromServer(viewEvent.fieldId, additions.additionalPhotosIds)
                }
            }

            is ChecklistEditViewEvent.OnSaveCommentClicked -> handleSaveCommentData()

            is ChecklistEditViewEvent.OnSavePhotoAdditionsClicked -> handleSavePhotoAdditionsData()

            // An empty string is how a comment is deleted.
            ChecklistEditViewEvent.OnDeleteCommentDataClicked -> updateComment("")

            // Only the temporary copy is emptied, and the checklist's additions stay untouched
            // here.
            ChecklistEditViewEvent.OnDeleteAdditionalPhotosClicked -> setViewState(getViewState().copy(
                tempAdditionalPhotosData = getViewState().tempAdditionalPhotosData.copy(
                    photos = PhotosData(),
                ),
            ))

            is ChecklistEditViewEvent.OnUpdateField -> onUpdateField(viewEvent.updatedField)

            ChecklistEditViewEvent.OnSaveAndExitClicked -> saveAndBack()

            is ChecklistEditViewEvent.OnFinishCheckClicked -> validateNotRequiredFields()

            ChecklistEditViewEvent.CorrectiveActionCreationResultReceived -> getCorrectiveAction()

            // Passing null clears the corrective action data of the current field's addition.
            ChecklistEditViewEvent.CorrectiveActionDeletionResultReceived -> updateFieldAdditions(null)

            is ChecklistEditViewEvent.OnDismissDialog -> closeDialog(viewEvent.backToPrevScreen)

            // The dialog is closed without leaving the screen. Completion then runs on the IO
            // dispatcher, off the main thread.
            ChecklistEditViewEvent.OnExitDialogConfirmationClicked -> {
                closeDialog(backToPrevScreen = false)
                viewModelScope.launch(Dispatchers.IO) {
                    completeCheck()
                }
            }

            // A camera result carries no field id. The target is taken from wherever the photo
            // flow was started.
            ChecklistEditViewEvent.GetPhotosFromCamera -> onPhotoLoadedFromCamera(
                fieldId = if (getViewState().photoAddedFrom == PhotoAddedFrom.CHECKLIST_FIELD) {
                    getViewState().loadedPhotosState.currentPhotoFieldId
                } else {
                    getViewState().tempAdditionalPhotosData.fieldId
                }
            )

            ChecklistEditViewEvent.GetPhotosFromImageViewer -> getEditedPhotosFromImageViewer()

            is ChecklistEditViewEvent.OnAddPhotoClicked -> addPhoto(
                fieldId = viewEvent.fieldId,
                from = viewEvent.addedFrom,
            )

            is ChecklistEditViewEvent.OnCameraClicked -> navigateToCamera(
                fieldId = viewEvent.fieldId,
                from = viewEvent.photoAddedFrom,
            )

            is ChecklistEditViewEvent.OnPhotoClicked -> navigateToImageViewer(
                fieldId = viewEvent.fieldId,
                photoIndex = viewEvent.photoIndex,
                from = viewEvent.from,
            )

            is ChecklistEditViewEvent.OnPhotoLoaded -> onPhotoLoadedFromMedia(
                addedFrom = viewEvent.photoAddedFrom,
                fieldId = viewEvent.fieldId,
                uris = viewEvent.photoUris,
            )

            is ChecklistEditViewEvent.OnReloadPhotoClicked -> getImageFromServer(
                fieldId = viewEvent.fieldId,
                photoId = viewEvent.photoId,
                addedFrom = viewEvent.from,
            )

            ChecklistEditViewEvent.ScreenResumed -> onResumed()

            ChecklistEditViewEvent.ScreenPaused -> onPaused()

            is ChecklistEditViewEvent.OnCommentTextChanged -> updateComment(viewEvent.text)

            is ChecklistEditViewEvent.OnFieldFocusChanged -> onFieldFocusChanged(viewEvent.fieldId, viewEvent.isFocused)
        }
    }

    /**
     * The last focused id is set only when focus is gained, and it is never cleared on loss.
     */
    private fun onFieldFocusChanged(fieldId: String, isFocused: Boolean) {
        if (isFocused) {
            setViewState(
                getViewState().copy(
                    lastFocusedFieldId = fieldId
                )
            )
        }
        // An unknown id, a non-double field, a null value or a focus gain all leave the field
        // unchanged.
        val edittedField = getViewState().checklist.fields.find { it.structure.id == fieldId }
        // A double value is padded to the configured number of decimals once its field loses focus
        if (edittedField is FieldsEditForm.DoubleField) {
            edittedField.value?.let {
                if (!isFocused) {
                    val formatted = it.addDecimals(edittedField.structure.decimalPlaces)
                    onUpdateField(edittedField.copy(value = formatted))
                }
            }
        }
    }
}
