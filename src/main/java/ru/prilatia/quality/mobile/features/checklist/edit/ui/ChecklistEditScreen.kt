package ru.prilatia.quality.mobile.features.checklist.edit.ui

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.navOptions
import kotlin.coroutines.EmptyCoroutineContext
import ru.prilatia.quality.mobile.app.navigation.PopReturnResult
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.ui.bottomsheets.AddCommentBottomSheet
import ru.prilatia.quality.mobile.core.ui.bottomsheets.AddPhotoBottomSheet
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.features.camerax.navigation.navigateToCamera
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.navigation.navigateToCreateCorrectiveActionScreen
import ru.prilatia.quality.mobile.features.checklist.edit.ui.bottomsheets.SelectPartitionBottomSheet
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.ChecklistEditViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.BottomSheetType
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.dashboard.checklists.navigation.navigateToChecklists
import ru.prilatia.quality.mobile.features.imageviewer.navigateToImageViewer

// Route composable of the checklist edit screen. It wires the view state, the photo results
// passed back by other screens, the user events and the navigation effects to the screen.
@Composable
fun ChecklistEditRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    onShowSnackbar: suspend (String, String) -> Boolean,
    viewModel: ChecklistEditViewModel = hiltViewModel()
) {
    val viewState by viewModel.viewStates().collectAsStateWithLifecycle()
    // These keys must match the ones the camera, image viewer and corrective action screens write
    // into this entry's savedStateHandle. Otherwise their results never arrive here.
    val cameraPhotos by backStackEntry.savedStateHandle
        .getStateFlow("CAMERA_PHOTOS", PopReturnResult.EMPTY)
        .collectAsState()

    val imageViewerPhotos by backStackEntry.savedStateHandle
        .getStateFlow("IMAGE_VIEWER_PHOTOS", PopReturnResult.EMPTY)
        .collectAsState()

    val correctiveActionCreationResult by backStackEntry.savedStateHandle
        .getStateFlow("corrective_action_created_result", PopReturnResult.EMPTY)
        .collectAsState()
    val correctiveActionDeletionResult by backStackEntry.savedStateHandle
        .getStateFlow("corrective_action_deleted_result", PopReturnResult.EMPTY)
        .collectAsState()
    val lazyListState = rememberLazyListState()
    val focusManager = LocalFocusManager.current

    // Each lambda is remembered per view model so its instance stays the same across
    // recompositions. A change to viewModel rebuilds them all.
    val backAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnBackClicked) } }
    val allPartitionsAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnAllPartitionsClicked) } }
    val dismissBottomSheetAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnDismissBottomSheet) } }
    val partitionSelectedAction = remember(viewModel) { { partitionId: String, partitionTitle: String -> viewModel.obtainEvent(ChecklistEditViewEvent.PartitionInBottomSheetSelected(partitionId, partitionTitle)) } }
    val expandStageAction = remember(viewModel) { { stageId: String -> viewModel.obtainEvent(ChecklistEditViewEvent.OnExpandStageClicked(stageId)) } }
    val expandSectionAction = remember(viewModel) { { stageId: String, sectionId: String -> viewModel.obtainEvent(ChecklistEditViewEvent.OnExpandSectionClicked(stageId, sectionId)) } }
    val correctiveActionToFieldAction = remember(viewModel) { { fieldId: String, fieldIsAnswered: Boolean -> viewModel.obtainEvent(ChecklistEditViewEvent.OnCorrectiveActionToFieldClicked(fieldId, fieldIsAnswered)) } }
    val commentAction = remember(viewModel) { { fieldId: String, isReadOnly: Boolean -> viewModel.obtainEvent(ChecklistEditViewEvent.OnCommentClicked(fieldId, isReadOnly)) } }
    val scrollEndedAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnScrollEnded) } }
    val updateFieldAction = remember(viewModel) { { field: FieldsEditForm.Field -> viewModel.obtainEvent(ChecklistEditViewEvent.OnUpdateField(field)) } }
    val photoLoadedAction = remember(viewModel) { { photos: List<Uri>, fieldId: String, addedFrom: PhotoAddedFrom -> viewModel.obtainEvent(ChecklistEditViewEvent.OnPhotoLoaded(fieldId, photos, addedFrom)) } }
    val cameraAction = remember(viewModel) { { fieldId: String, addedFrom: PhotoAddedFrom -> viewModel.obtainEvent(ChecklistEditViewEvent.OnCameraClicked(fieldId, addedFrom)) } }
    val addPhotoAction = remember(viewModel) { { fieldId: String, addedFrom: PhotoAddedFrom -> viewModel.obtainEvent(ChecklistEditViewEvent.OnAddPhotoClicked(fieldId, addedFrom)) } }
    val photoClickAction = remember(viewModel) { { fieldId: String, index: Int, addedFrom: PhotoAddedFrom -> viewModel.obtainEvent(ChecklistEditViewEvent.OnPhotoClicked(fieldId, index, addedFrom)) } }
    val reloadPhotoAction = remember(viewModel) { { fieldId: String, photoId: String, addedFrom: PhotoAddedFrom -> viewModel.obtainEvent(ChecklistEditViewEvent.OnReloadPhotoClicked(fieldId, photoId, addedFrom)) } }
    val saveAndExitAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnSaveAndExitClicked) } }
    val dismissDialogAction = remember(viewModel) { { isAllRight: Boolean -> viewModel.obtainEvent(ChecklistEditViewEvent.OnDismissDialog(isAllRight)) } }
    val finishCheckAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnFinishCheckClicked) } }
    val exitDialogConfirmationAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnExitDialogConfirmationClicked) } }
    val commentTextChangedAction = remember(viewModel) { { newText: String -> viewModel.obtainEvent(ChecklistEditViewEvent.OnCommentTextChanged(newText)) } }
    val saveCommentAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnSaveCommentClicked) } }
    val deleteCommentAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnDeleteCommentDataClicked) } }
    val deleteAdditionalPhotosAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnDeleteAdditionalPhotosClicked) } }
    val savePhotosAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnSavePhotoAdditionsClicked) } }
    val fieldFocusChangedAction = remember(viewModel) { { fieldId: String, isFocused: Boolean -> viewModel.obtainEvent(ChecklistEditViewEvent.OnFieldFocusChanged(fieldId, isFocused)) } }
    val addPhotoFromModalAction = remember(viewModel) { { fieldId: String, isReadOnly: Boolean -> viewModel.obtainEvent(ChecklistEditViewEvent.OnAddPhotoAdditionClicked(fieldId, isReadOnly)) } }

    // System back sends the same event as the on-screen back button, so the view model alone
    // decides whether to leave or show a dialog.
    BackHandler(onBack = backAction)

    ChecklistEditScreen(
        state = viewState,
        listState = lazyListState,
        focusManager = focusManager,
        onBackClicked = backAction,
        onAllPartitionsClicked = allPartitionsAction,
        onExpandStageClicked = expandStageAction,
        onExpandSectionClicked = expandSectionAction,
        onCorrectiveActionToFieldClicked = correctiveActionToFieldAction,
        onCommentClicked = commentAction,
        onUpdateField = updateFieldAction,
        onSaveAndExitClicked = saveAndExitAction,
        onScrollEnded = scrollEndedAction,
        onCameraClicked = remember(cameraAction) { { fieldId: String -> cameraAction(fieldId, PhotoAddedFrom.CHECKLIST_FIELD) } },
        onPhotoClicked = remember(photoClickAction) { { fieldId: String, index: Int -> photoClickAction(fieldId, index, PhotoAddedFrom.CHECKLIST_FIELD) } },
        onAddPhotoClicked = remember(addPhotoAction) { { fieldId: String -> addPhotoAction(fieldId, PhotoAddedFrom.CHECKLIST_FIELD) } },
        onReloadPhotoClicked = remember(reloadPhotoAction) { { fieldId: String, photoId: String -> reloadPhotoAction(fieldId, photoId, PhotoAddedFrom.CHECKLIST_FIELD) } },
        onPhotoLoaded = remember(photoLoadedAction) { { photos: List<Uri>, fieldId: String -> photoLoadedAction(photos, fieldId, PhotoAddedFrom.CHECKLIST_FIELD) } },
        onError = viewModel::onError,
        onFinishCheckClicked = finishCheckAction,
        onFieldFocusChanged = fieldFocusChangedAction,
        onAddPhotoAdditionClicked = addPhotoFromModalAction
    )
    ChecklistEditScreenDialogs(
        state = viewState,
        onExitDialogConfirmation = exitDialogConfirmationAction,
        onDismissDialog = dismissDialogAction
    )
    // The snackbar is composed only while snackBarState is non-null.
    viewState.snackBarState?.let { snackBarState ->
        SnackBarView(
            text = snackBarState.error,
            showSnackbar = { message, action -> onShowSnackbar(message, action) }
        )
    }
    // At most one bottom sheet is shown at a time. A null type shows none, and every sheet's
    // dismiss goes through OnDismissBottomSheet.
    when (viewState.bottomSheetType) {
        null -> Unit
        BottomSheetType.SELECT_PARTITION -> {
            SelectPartitionBottomSheet(
                checklist = viewState.checklist,
                onPartitionSelected = partitionSelectedAction,
                onDismiss = dismissBottomSheetAction
            )
        }

        BottomSheetType.ADD_COMMENT -> {
            AddCommentBottomSheet(
                commentText = viewState.tempCommentData.commentText,
                isReadOnly = viewState.tempCommentData.readOnly,
                onTextChanged = commentTextChangedAction,
                onDeleteAnswerClicked = deleteCommentAction,
                onSaveCommentClicked = saveCommentAction,
                onDismiss = dismissBottomSheetAction
            )
        }

        BottomSheetType.ADD_PHOTO -> {
            AddPhotoBottomSheet(
                photosData = viewState.tempAdditionalPhotosData.photosData,
                isReadOnly = viewState.tempAdditionalPhotosData.readOnly,
                photoSizeError = viewState.addAdditionalPhotoError,
                onDeleteAnswerClicked = deleteAdditionalPhotosAction,
                onSavePhotoAdditionsClicked = savePhotosAction,
                onDismiss = dismissBottomSheetAction,
                onPhotoClicked = remember(photoClickAction) { { index: Int -> photoClickAction(viewState.tempAdditionalPhotosData.fieldId, index, PhotoAddedFrom.ADD_PHOTO_MODAL) } },
                onCameraClicked = remember(cameraAction) { { cameraAction(viewState.tempAdditionalPhotosData.fieldId, PhotoAddedFrom.ADD_PHOTO_MODAL) } },
                onError = viewModel::onAddPhotoModalError,
                onPhotoLoaded = remember(photoLoadedAction) { { photos: List<Uri> -> photoLoadedAction(photos, viewState.tempAdditionalPhotosData.fieldId, PhotoAddedFrom.ADD_PHOTO_MODAL) } },
                onAddPhotoClicked = remember(addPhotoAction) { { addPhotoAction(viewState.tempAdditionalPhotosData.fieldId, PhotoAddedFrom.ADD_PHOTO_MODAL) } },
                onReloadPhotoClicked = remember(reloadPhotoAction) { { photoId: String -> reloadPhotoAction(viewState.tempAdditionalPhotosData.fieldId, photoId, PhotoAddedFrom.ADD_PHOTO_MODAL) } }
            )
        }
    }
    // ScreenResumed is sent on every resume, not just the first. ScreenPaused is sent on pause and
    // also when the route leaves composition.
    LifecycleResumeEffect(Unit) {
        viewModel.obtainEvent(ChecklistEditViewEvent.ScreenResumed)
        onPauseOrDispose {
            viewModel.obtainEvent(ChecklistEditViewEvent.ScreenPaused)
        }
    }
    // Results from other screens start as PopReturnResult.EMPTY, which is skipped. Once a result
    // is forwarded, its key is removed so the same result is consumed once and not handled again.
    LaunchedEffect(correctiveActionCreationResult) {
        if (correctiveActionCreationResult != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(ChecklistEditViewEvent.CorrectiveActionCreationResultReceived)
            backStackEntry.savedStateHandle.remove<PopReturnResult>("corrective_action_created_result")
        }
    }
    LaunchedEffect(correctiveActionDeletionResult) {
        if (correctiveActionDeletionResult != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(ChecklistEditViewEvent.CorrectiveActionDeletionResultReceived)
            backStackEntry.savedStateHandle.remove<PopReturnResult>("corrective_action_deleted_result")
        }
    }
    LaunchedEffect(cameraPhotos) {
        if (cameraPhotos != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(ChecklistEditViewEvent.GetPhotosFromCamera)
            backStackEntry.savedStateHandle.remove<PopReturnResult>("CAMERA_PHOTOS")
        }
    }
    LaunchedEffect(imageViewerPhotos) {
        if (imageViewerPhotos != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(ChecklistEditViewEvent.GetPhotosFromImageViewer)
            backStackEntry.savedStateHandle.remove<PopReturnResult>("IMAGE_VIEWER_PHOTOS")
        }
    }
    // Null is the start value and means no action is pending, which is why the effect below
    // returns early on null.
    val viewAction = viewModel.viewActions().collectAsStateWithLifecycle<CheckListEditViewAction?>(
        initialValue = null,
        context = EmptyCoroutineContext
    )

    LaunchedEffect(viewAction.value) {
        val action = viewAction.value ?: return@LaunchedEffect
        // The view model is told the action was taken before it is carried out. The effect
        // restarts only when the action value changes, so an equal action emitted twice in a row
        // runs once.
        viewModel.obtainEvent(ChecklistEditViewEvent.ActionInvoked)
        when (action) {
            is CheckListEditViewAction.Back -> {
                // Focus is dropped from any edited field before leaving the screen.
                focusManager.clearFocus()
                // backToChecklistsScreen picks between resetting to the checklists screen and a
                // plain navigateUp.
                if (action.backToChecklistsScreen) {
                    navController.navigateToChecklists(
                        navOptions {
                            // Popping up to the graph id inclusively clears the whole back stack.
                            // The checklists screen then becomes the only entry instead of sitting
                            // on top of this screen.
                            popUpTo(navController.graph.id) { inclusive = true }
                        }
                    )
                } else {
                    navController.navigateUp()
                }
                if (action.checkIsSuccessfullyCompleted) {
                    // This must run after navigation. Only then is currentBackStackEntry the
                    // destination entry, so the result reaches that screen and not the one being
                    // left.
                    navController.currentBackStackEntry?.savedStateHandle?.set("CHECK_SENT_RESULT", PopReturnResult.DATA)
                }
            }

            is CheckListEditViewAction.OpenCorrectiveActionScreen -> {
                focusManager.clearFocus()
                navController.navigateToCreateCorrectiveActionScreen(action.fieldId, action.haveData, action.readOnly)
            }

            is CheckListEditViewAction.OpenCamera -> {
                // The camera receives the count of photos already available, not a field id. The
                // field and source were handed to the view model with OnCameraClicked.
                navController.navigateToCamera(action.allAvailablePhotosCount)
            }

            is CheckListEditViewAction.OpenImageViewer -> {
                // The viewer receives only the start index and a read-only flag. The photos it
                // shows are not passed in this call.
                navController.navigateToImageViewer(action.currentPhotoIndex, action.onlyRead)
            }
        }
    }
}
