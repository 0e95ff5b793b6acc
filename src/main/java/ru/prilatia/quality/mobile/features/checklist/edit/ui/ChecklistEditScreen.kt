/*
 * Builds the checklist edit screen in Jetpack Compose and connects it to ChecklistEditViewModel.
 * The route collects the view state and turns user gestures into ChecklistEditViewEvent values
 * sent through obtainEvent. It also watches the saved state of its own back stack entry for
 * results written by the camera, image viewer and corrective action screens, and runs the one-shot
 * navigation actions the view model emits. The screen composable reacts to state flags by
 * scrolling the list to a chosen partition or to the first field with an error, then reports the
 * end of the scroll back through onScrollEnded. Below it, the body lays out a lazy list whose rows
 * come from ChecklistEditItemContent and a button panel chosen by the stage type, while
 * DataFieldView picks an editor per field type and derives each field's weight badge and action
 * icons.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import ru.prilatia.quality.mobile.core.theme.GrayFont
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.navOptions
import kotlin.coroutines.EmptyCoroutineContext
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.app.navigation.PopReturnResult
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.StageType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.theme.BackgroundLightBlue
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayBottomNav
import ru.prilatia.quality.mobile.core.theme.GrayButtonBorder
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.bottomsheets.AddCommentBottomSheet
import ru.prilatia.quality.mobile.core.ui.bottomsheets.AddPhotoBottomSheet
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.BlueIconView
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.TooltipIconView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.WeightView
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicBooleanField
import ru.prilatia.quality.mobile.core.ui.views.textfields.DisabledTimerDateTimeFields
import ru.prilatia.quality.mobile.core.ui.views.textfields.SetTimerFields
import ru.prilatia.quality.mobile.features.camerax.navigation.navigateToCamera
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.navigation.navigateToCreateCorrectiveActionScreen
import ru.prilatia.quality.mobile.features.checklist.edit.ui.bottomsheets.SelectPartitionBottomSheet
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.ChecklistEditViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.BottomSheetType
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ListEntry
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.SyncStatus
import ru.prilatia.quality.mobile.features.dashboard.checklists.navigation.navigateToChecklists
import ru.prilatia.quality.mobile.features.imageviewer.navigateToImageViewer
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.DatetimeField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.DoubleField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.FormulaField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.IntegerField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.ListField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.PhotoField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.TextField

// Route composable of the checklist edit screen. It wires the view state, the photo results
// passed back by other screens, the user events and the navigation effects to the screen.
@Composable
fun ChecklistEditRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: ChecklistEditViewModel = hiltViewModel()
) {
    // Collected with lifecycle awareness, so the flow is only collected while the screen is at
    // least started; every emitted CheckListEditViewState recomposes the whole route, including
    // the dialogs and bottom sheets below.
    val viewState by viewModel.viewStates().collectAsStateWithLifecycle()
    // Screens opened from here hand data back by writing under this key into the saved state of
    // this entry; until they do, the flow holds PopReturnResult.EMPTY. The value is only a signal:
    // GetPhotosFromCamera, sent below, carries no photos, so the view model fetches them itself.
    val cameraPhotos by backStackEntry.savedStateHandle
        .getStateFlow("CAMERA_PHOTOS", PopReturnResult.EMPTY)
        .collectAsState()

    // Same signalling scheme as the camera key, used when the image viewer returns to this screen.
    val imageViewerPhotos by backStackEntry.savedStateHandle
        .getStateFlow("IMAGE_VIEWER_PHOTOS", PopReturnResult.EMPTY)
        .collectAsState()

    // Signal that a corrective action was created on the corrective action screen; handled by the
    // LaunchedEffect keyed on this value further down.
    val correctiveActionCreationResult by backStackEntry.savedStateHandle
        .getStateFlow("corrective_action_created_result", PopReturnResult.EMPTY)
        .collectAsState()
    // Signal that a corrective action was deleted; handled together with the creation signal by
    // the effects below.
    val correctiveActionDeletionResult by backStackEntry.savedStateHandle
        .getStateFlow("corrective_action_deleted_result", PopReturnResult.EMPTY)
        .collectAsState()
    // The list state is hoisted to the route so the screen can drive animated scrolls to
    // partitions and invalid fields from its effects, and so the scroll position belongs to this
    // route's composition.
    val lazyListState = rememberLazyListState()
    // Passed down so effects and navigation can clear focus, which takes any field out of editing
    // before scrolling or leaving the screen.
    val focusManager = LocalFocusManager.current

    // Each callback is remembered with viewModel as its key, so its identity stays the same across
    // recompositions and children that take it as a parameter are not invalidated by a fresh
    // lambda on every state change. Each one only wraps its arguments into a
    // ChecklistEditViewEvent.
    val backAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnBackClicked) } }
    val allPartitionsAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnAllPartitionsClicked) } }
    val dismissBottomSheetAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnDismissBottomSheet) } }
    // The stage id is nullable here and in the section callback, so a partition or section can be
    // addressed without a stage.
    val partitionSelectedAction = remember(viewModel) { { stageId: String?, partitionId: String -> viewModel.obtainEvent(ChecklistEditViewEvent.PartitionInBottomSheetSelected(stageId, partitionId)) } }
    val expandStageAction = remember(viewModel) { { stageId: String -> viewModel.obtainEvent(ChecklistEditViewEvent.OnExpandStageClicked(stageId)) } }
    val expandSectionAction = remember(viewModel) { { stageId: String?, sectionId: String -> viewModel.obtainEvent(ChecklistEditViewEvent.OnExpandSectionClicked(stageId, sectionId)) } }
    // The second argument is negated before it reaches the event. DataFieldView passes isEditable
    // under the name removable, so an editable field that sends true arrives in
    // OnCorrectiveActionToFieldClicked as false, and a disabled field arrives as true.
    val correctiveActionToFieldAction = remember(viewModel) { { fieldId: String, removable: Boolean -> viewModel.obtainEvent(ChecklistEditViewEvent.OnCorrectiveActionToFieldClicked(fieldId, !removable)) } }
    // Same negation as the corrective action callback: the field's editability flag is flipped
    // before OnCommentClicked is built.
    val commentAction = remember(viewModel) { { fieldId: String, removable: Boolean -> viewModel.obtainEvent(ChecklistEditViewEvent.OnCommentClicked(fieldId, !removable)) } }
    val scrollEndedAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnScrollEnded) } }
    val updateFieldAction = remember(viewModel) { { field: FieldsEditForm.Field -> viewModel.obtainEvent(ChecklistEditViewEvent.OnUpdateField(field)) } }
    // The argument order differs from the event: callers pass the photo list first and the field
    // id second, while OnPhotoLoaded takes the field id first. Swapping them here would not
    // compile, since the types differ.
    val photoLoadedAction = remember(viewModel) { { photos: List<Uri>, fieldId: String, addedFrom: PhotoAddedFrom -> viewModel.obtainEvent(ChecklistEditViewEvent.OnPhotoLoaded(fieldId, photos, addedFrom)) } }
    val cameraAction = remember(viewModel) { { fieldId: String, addedFrom: PhotoAddedFrom -> viewModel.obtainEvent(ChecklistEditViewEvent.OnCameraClicked(fieldId, addedFrom)) } }
    val addPhotoAction = remember(viewModel) { { fieldId: String, addedFrom: PhotoAddedFrom -> viewModel.obtainEvent(ChecklistEditViewEvent.OnAddPhotoClicked(fieldId, addedFrom)) } }
    // The index is the position of the tapped photo inside the photo list of that field or of the
    // additional photo sheet, depending on addedFrom.
    val photoClickAction = remember(viewModel) { { fieldId: String, index: Int, addedFrom: PhotoAddedFrom -> viewModel.obtainEvent(ChecklistEditViewEvent.OnPhotoClicked(fieldId, index, addedFrom)) } }
    val reloadPhotoAction = remember(viewModel) { { fieldId: String, photoId: String, addedFrom: PhotoAddedFrom -> viewModel.obtainEvent(ChecklistEditViewEvent.OnReloadPhotoClicked(fieldId, photoId, addedFrom)) } }
    val saveAndExitAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnSaveAndExitClicked) } }
    // isAllRight is forwarded unchanged to OnDismissDialog; ChecklistEditScreenDialogs decides
    // which value to pass when a dialog is closed.
    val dismissDialogAction = remember(viewModel) { { isAllRight: Boolean -> viewModel.obtainEvent(ChecklistEditViewEvent.OnDismissDialog(isAllRight)) } }
    val finishCheckAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnFinishCheckClicked) } }
    val exitDialogConfirmationAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnExitDialogConfirmationClicked) } }
    val commentTextChangedAction = remember(viewModel) { { newText: String -> viewModel.obtainEvent(ChecklistEditViewEvent.OnCommentTextChanged(newText)) } }
    val saveCommentAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnSaveCommentClicked) } }
    val deleteCommentAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnDeleteCommentDataClicked) } }
    val deleteAdditionalPhotosAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnDeleteAdditionalPhotosClicked) } }
    val savePhotosAction = remember(viewModel) { { viewModel.obtainEvent(ChecklistEditViewEvent.OnSavePhotoAdditionsClicked) } }
    val fieldFocusChangedAction = remember(viewModel) { { fieldId: String, isFocused: Boolean -> viewModel.obtainEvent(ChecklistEditViewEvent.OnFieldFocusChanged(fieldId, isFocused)) } }
    // Same negation rule as the corrective action and comment callbacks: the editability flag from
    // DataFieldView is flipped for OnAddPhotoAdditionClicked.
    val addPhotoFromModalAction = remember(viewModel) { { fieldId: String, removable: Boolean -> viewModel.obtainEvent(ChecklistEditViewEvent.OnAddPhotoAdditionClicked(fieldId, !removable)) } }

    // The system back gesture goes through the same OnBackClicked event as the top bar arrow. The
    // view model therefore decides what back means, and navigation only happens when it later
    // emits a Back action.
    BackHandler(onBack = backAction)

    // Callbacks for photos shown directly inside a photo field are bound here to
    // PhotoAddedFrom.CHECKLIST_FIELD. The bottom sheet below binds the same view model callbacks
    // to ADDITIONAL_PHOTO, which is how one set of events serves both photo sources.
    ChecklistEditScreen(
        viewState = viewState,
        scrollState = lazyListState,
        focusManager = focusManager,
        onBackClick = backAction,
        onAllPartitionsClick = allPartitionsAction,
        onExpandStageClick = expandStageAction,
        onExpandSectionClick = expandSectionAction,
        onCorrectiveActionClick = correctiveActionToFieldAction,
        onCommentClick = commentAction,
        onUpdateField = updateFieldAction,
        onSaveAndExitClick = saveAndExitAction,
        onScrollEnded = scrollEndedAction,
        onCameraClick = remember(cameraAction) { { fieldId: String -> cameraAction(fieldId, PhotoAddedFrom.CHECKLIST_FIELD) } },
        onPhotoClick = remember(photoClickAction) { { fieldId: String, index: Int -> photoClickAction(fieldId, index, PhotoAddedFrom.CHECKLIST_FIELD) } },
        onAddPhotoClicked = remember(addPhotoAction) { { fieldId: String -> addPhotoAction(fieldId, PhotoAddedFrom.CHECKLIST_FIELD) } },
        onReloadPhotoClicked = remember(reloadPhotoAction) { { fieldId: String, photoId: String -> reloadPhotoAction(fieldId, photoId, PhotoAddedFrom.CHECKLIST_FIELD) } },
        onPhotoLoaded = remember(photoLoadedAction) { { photos: List<Uri>, fieldId: String -> photoLoadedAction(photos, fieldId, PhotoAddedFrom.CHECKLIST_FIELD) } },
        onError = viewModel::onError,
        onFinishCheckClick = finishCheckAction,
        onFocusChanged = fieldFocusChangedAction,
        onAddPhotoAdditionClick = addPhotoFromModalAction
    )
    // Drawn after the screen, so any dialog the view state asks for is composed on top of the list
    // and buttons.
    ChecklistEditScreenDialogs(
        viewState = viewState,
        completeCheckClick = exitDialogConfirmationAction,
        onDismissDialog = dismissDialogAction
    )
    // A snackbar is composed only while the state holds snackBarState; the host's suspend
    // onShowSnackbar is passed through with the message and optional action label.
    viewState.snackBarState?.let { snackBarState ->
        SnackBarView(
            error = snackBarState.error,
            onShowSnackbar = { message, action -> onShowSnackbar(message, action) }
        )
    }
    // At most one bottom sheet is shown, picked by bottomSheetType; null shows none. Every sheet
    // closes through OnDismissBottomSheet, so the view model clears the type and the sheet leaves
    // composition on the next state.
    when (viewState.bottomSheetType) {
        null -> Unit
        BottomSheetType.SELECT_PARTITION -> {
            // The partition picker gets the whole ChecklistEditForm and reports the chosen stage
            // and partition ids back through PartitionInBottomSheetSelected.
            SelectPartitionBottomSheet(
                checklistEditForm = viewState.checklist,
                onPartitionClick = partitionSelectedAction,
                onDismiss = dismissBottomSheetAction
            )
        }

        BottomSheetType.ADD_COMMENT -> {
            // The comment text lives in the view model as tempCommentData: every keystroke is sent
            // as OnCommentTextChanged and returns in the next state, so the sheet shows what the
            // view model holds. readOnly comes from the same draft.
            AddCommentBottomSheet(
                comment = viewState.tempCommentData.commentText,
                readOnly = viewState.tempCommentData.readOnly,
                onCommentTextChanged = commentTextChangedAction,
                onDeleteClick = deleteCommentAction,
                onSaveClick = saveCommentAction,
                onDismiss = dismissBottomSheetAction
            )
        }

        BottomSheetType.ADD_PHOTO -> {
            // Each photo callback of this sheet reads tempAdditionalPhotosData.fieldId when the
            // callback runs and substitutes an empty string when it is null. Each callback also
            // tags the call with ADDITIONAL_PHOTO, so the view model files the photos as additions
            // to that field rather than as the field's own value.
            AddPhotoBottomSheet(
                photosData = viewState.tempAdditionalPhotosData.photosData,
                readOnly = viewState.tempAdditionalPhotosData.readOnly,
                error = viewState.addAdditionalPhotoError,
                onDeleteClick = deleteAdditionalPhotosAction,
                onSaveClick = savePhotosAction,
                onDismiss = dismissBottomSheetAction,
                onPhotoClick = remember(photoClickAction) { { index: Int -> photoClickAction(viewState.tempAdditionalPhotosData.fieldId.orEmpty(), index, PhotoAddedFrom.ADDITIONAL_PHOTO) } },
                onCameraClick = remember(cameraAction) { { cameraAction(viewState.tempAdditionalPhotosData.fieldId.orEmpty(), PhotoAddedFrom.ADDITIONAL_PHOTO) } },
                onError = { error -> error?.let(viewModel::onAddPhotoModalError) },
                onPhotoLoaded = remember(photoLoadedAction) { { photos: List<Uri> -> photoLoadedAction(photos, viewState.tempAdditionalPhotosData.fieldId.orEmpty(), PhotoAddedFrom.ADDITIONAL_PHOTO) } },
                onAddPhotoClick = remember(addPhotoAction) { { addPhotoAction(viewState.tempAdditionalPhotosData.fieldId.orEmpty(), PhotoAddedFrom.ADDITIONAL_PHOTO) } },
                onReloadPhotoClicked = remember(reloadPhotoAction) { { photoId: String -> reloadPhotoAction(viewState.tempAdditionalPhotosData.fieldId.orEmpty(), photoId, PhotoAddedFrom.ADDITIONAL_PHOTO) } }
            )
        }
    }
    // ScreenResumed is sent on every resume and ScreenPaused on every pause, or when the route
    // leaves composition, so the two events always come in pairs around each visible period.
    LifecycleResumeEffect(Unit) {
        viewModel.obtainEvent(ChecklistEditViewEvent.ScreenResumed)
        onPauseOrDispose {
            viewModel.obtainEvent(ChecklistEditViewEvent.ScreenPaused)
        }
    }
    // Restarts whenever the creation signal changes. A non-EMPTY value means the corrective action
    // screen wrote a result; the view model is told, and the key is then removed from the saved
    // state so the same result is consumed once.
    LaunchedEffect(correctiveActionCreationResult) {
        if (correctiveActionCreationResult != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(ChecklistEditViewEvent.CorrectiveActionCreationResultReceived)
            backStackEntry.savedStateHandle.remove<PopReturnResult>("corrective_action_created_result")
        }
    }
    // Same consume-once handling as creation, for the deletion signal written by the corrective
    // action screen.
    LaunchedEffect(correctiveActionDeletionResult) {
        if (correctiveActionDeletionResult != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(ChecklistEditViewEvent.CorrectiveActionDeletionResultReceived)
            backStackEntry.savedStateHandle.remove<PopReturnResult>("corrective_action_deleted_result")
        }
    }
    // Returning from the camera writes CAMERA_PHOTOS here; the event tells the view model to pick
    // up the new photos, and removing the key keeps the result from being processed again.
    LaunchedEffect(cameraPhotos) {
        if (cameraPhotos != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(ChecklistEditViewEvent.GetPhotosFromCamera)
            backStackEntry.savedStateHandle.remove<PopReturnResult>("CAMERA_PHOTOS")
        }
    }
    // The image viewer may change the photo set, for example by deleting some; this effect hands
    // that over to the view model the same way as the camera result.
    LaunchedEffect(imageViewerPhotos) {
        if (imageViewerPhotos != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(ChecklistEditViewEvent.GetPhotosFromImageViewer)
            backStackEntry.savedStateHandle.remove<PopReturnResult>("IMAGE_VIEWER_PHOTOS")
        }
    }
    // One-shot navigation requests from the view model, collected as nullable state that starts at
    // null before anything is emitted.
    val viewAction = viewModel.viewActions().collectAsStateWithLifecycle<CheckListEditViewAction?>(
        initialValue = null,
        context = EmptyCoroutineContext
    )

    // Runs once per distinct action value; the null start value returns at once. ActionInvoked is
    // sent before the action is handled. Because the value is the effect key, emitting an action
    // equal to the one already held does not run the effect again.
    LaunchedEffect(viewAction.value) {
        val action = viewAction.value ?: return@LaunchedEffect
        viewModel.obtainEvent(ChecklistEditViewEvent.ActionInvoked)
        when (action) {
            is CheckListEditViewAction.Back -> {
                // Focus is dropped first, so no text field stays in editing while the screen is
                // left.
                focusManager.clearFocus()
                if (action.backToChecklistsScreen) {
                    // Going back to the checklists pops the whole navigation graph, inclusive, and
                    // opens the checklists screen, so it becomes the only entry instead of
                    // stacking on top of the old back stack.
                    navController.navigateToChecklists(
                        navOptions {
                            popUpTo(navController.graph.id) { inclusive = true }
                        }
                    )
                } else {
                    navController.navigateUp()
                }
                // This runs after navigation, so currentBackStackEntry is already the screen being
                // shown, and CHECK_SENT_RESULT lands in its saved state. Setting it before
                // navigating would write into this screen's own entry, which is popped or
                // replaced.
                if (action.checkIsSuccessfullyCompleted) {
                    navController.currentBackStackEntry?.savedStateHandle?.set("CHECK_SENT_RESULT", PopReturnResult.DATA)
                }
            }

            is CheckListEditViewAction.OpenCorrectiveActionScreen -> {
                focusManager.clearFocus()
                // haveData and readOnly come from the action, letting the corrective action screen
                // open an existing action or a read-only view.
                navController.navigateToCreateCorrectiveActionScreen(action.fieldId, action.haveData, action.readOnly)
            }

            is CheckListEditViewAction.OpenCamera -> {
                // allAvailablePhotosCount is handed to the camera screen; its results come back
                // through CAMERA_PHOTOS and the effect above.
                navController.navigateToCamera(action.allAvailablePhotosCount)
            }

            is CheckListEditViewAction.OpenImageViewer -> {
                // The viewer opens at currentPhotoIndex and in read-only mode when onlyRead is
                // set; its results come back through IMAGE_VIEWER_PHOTOS.
                navController.navigateToImageViewer(action.currentPhotoIndex, action.onlyRead)
            }
        }
    }
}

private fun additionalPhotoIndexCallback(
    alias: (String, Int, PhotoAddedFrom) -> Unit,
    state: State<CheckListEditViewState>,
    positionInList: Int
) {
    val fieldId = state.value.tempAdditionalPhotosData.fieldId
    alias(fieldId.orEmpty(), positionInList, PhotoAddedFrom.ADDITIONAL_PHOTO)
}

private fun additionalPhotoCallback(
    alias: (String, PhotoAddedFrom) -> Unit,
    state: State<CheckListEditViewState>
) {
    val fieldId = state.value.tempAdditionalPhotosData.fieldId
    alias(fieldId.orEmpty(), PhotoAddedFrom.ADDITIONAL_PHOTO)
}

private fun additionalPhotosUrisCallback(
    alias: (List<Uri>, String, PhotoAddedFrom) -> Unit,
    state: State<CheckListEditViewState>,
    it: List<Uri>
) {
    val fieldId = state.value.tempAdditionalPhotosData.fieldId
    alias(it, fieldId.orEmpty(), PhotoAddedFrom.ADDITIONAL_PHOTO)
}

private fun additionalPhotoIdOnlyCallback(
    alias: (String, PhotoAddedFrom) -> Unit,
    state: State<CheckListEditViewState>
) {
    val fieldId = state.value.tempAdditionalPhotosData.fieldId
    alias(fieldId.orEmpty(), PhotoAddedFrom.ADDITIONAL_PHOTO)
}

private fun additionalPhotoPathCallback(
    alias: (String, String, PhotoAddedFrom) -> Unit,
    state: State<CheckListEditViewState>,
    it: String
) {
    val fieldId = state.value.tempAdditionalPhotosData.fieldId
    alias(fieldId.orEmpty(), it, PhotoAddedFrom.ADDITIONAL_PHOTO)
}

/**
 * Stateless screen: it holds no state of its own beyond remembered focus requesters and reports
 * every interaction through the callbacks it receives from the route.
 */
@Composable
private fun ChecklistEditScreen(
    viewState: CheckListEditViewState,
    scrollState: LazyListState,
    focusManager: FocusManager,
    onBackClick: () -> Unit,
    onAllPartitionsClick: () -> Unit,
    onExpandStageClick: (String) -> Unit,
    onExpandSectionClick: (String?, String) -> Unit,
    onCorrectiveActionClick: (String, Boolean) -> Unit,
    onCommentClick: (String, Boolean) -> Unit,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onSaveAndExitClick: () -> Unit,
    onScrollEnded: () -> Unit,
    onCameraClick: (String) -> Unit,
    onPhotoClick: (String, Int) -> Unit,
    onAddPhotoClicked: (String) -> Unit,
    onReloadPhotoClicked: (String, String) -> Unit,
    onPhotoLoaded: (List<Uri>, String) -> Unit,
    onError: (Throwable) -> Unit,
    onFinishCheckClick: () -> Unit,
    onFocusChanged: (String, Boolean) -> Unit,
    onAddPhotoAdditionClick: (String, Boolean) -> Unit
) {
    val checklist = viewState.checklist
    // stagesFlatList is the flattened sequence of list entries that the lazy column indexes one to
    // one, so an index into this list is also an item index of the list view.
    val stages = rememberStableList(list = viewState.stagesFlatList)
    val sectionsAndFields = rememberStableList(list = viewState.fields)
    // One FocusRequester per field id in viewState.fields, rebuilt only when that list changes.
    // associate keeps the last pair for a repeated key, so two fields sharing an id would share
    // one requester.
    val focusRequesters = remember(key1 = sectionsAndFields) {
        sectionsAndFields.associate { it.structure.id to FocusRequester() }
    }

    // Keyed on the boolean flag, so the effect runs only when the flag flips. When it is true,
    // focus is cleared, the list animates to selectedPartitionIndex and onScrollEnded is sent. The
    // view model has to reset the flag before the next selection can trigger another scroll.
    LaunchedEffect(viewState.triggeredPartitionSelection) {
        if (!viewState.triggeredPartitionSelection) return@LaunchedEffect

        focusManager.clearFocus()
        scrollState.animateScrollToItem(viewState.selectedPartitionIndex)
        onScrollEnded()
    }

    LaunchedEffect(viewState.isFieldValidationTriggered) {
        // Needs both the validation flag and the id of the first invalid field; without an id
        // there is nothing to scroll to.
        if (!viewState.isFieldValidationTriggered || viewState.firstFieldIdWithError == null) return@LaunchedEffect

        focusManager.clearFocus()

        // Looks only at FieldEntry rows and compares the structure id. Because the flat list maps
        // one to one onto the lazy items, the found position is directly the item index to scroll
        // to.
        val indexById = stages.indexOfFirst {
            it is ListEntry.FieldEntry && it.field.structure.id == viewState.firstFieldIdWithError
        }

        // indexOfFirst gives -1 when no row holds that field; the effect then returns without
        // scrolling and without calling onScrollEnded.
        if (indexById < 0) return@LaunchedEffect
        try {
            // Falls back to an instant scroll when the animated one fails
            try {
                scrollState.animateScrollToItem(index = indexById)
            } catch (exc: Throwable) {
                scrollState.scrollToItem(index = indexById)
            }
        } finally {
            // finally runs whether the scroll finishes, fails or the effect is cancelled by a new
            // key, so the view model is told that the scroll ended in each of those cases.
            onScrollEnded()
        }
    }

    // The sync icon slot is filled only after the first sync result; for INIT a null slot is
    // passed, so the top bar shows nothing on the right.
    AppScreen(
        topBarTitle = checklist.title,
        onBackClick = onBackClick,
        rightSideContent = if (viewState.lastSyncStatus != SyncStatus.INIT) {
            { SyncStatusIcon(syncStatus = viewState.lastSyncStatus) }
        } else null,
        isScreenLoading = viewState.isLoading,
        testTag = "ChecklistEditScreenTestTags.Root",
        columnModifier = Modifier.padding(bottom = 16.dp)
    ) {
        // Declared as a ColumnScope extension so the body can use weight inside the column built
        // by AppScreen.
        checklistEditScreenBody(
            state = viewState,
            onAllPartitionsClick = onAllPartitionsClick,
            onFinishCheckClick = onFinishCheckClick,
            onBackClick = onBackClick,
            onSaveAndExitClick = onSaveAndExitClick,
            scrollState = scrollState,
            stages = stages,
            onExpandStageClick = onExpandStageClick,
            checklist = checklist,
            onExpandSectionClick = onExpandSectionClick,
            focusRequesters = focusRequesters,
            onUpdateField = onUpdateField,
            onCorrectiveActionClick = onCorrectiveActionClick,
            onCommentClick = onCommentClick,
            onCameraClick = onCameraClick,
            onPhotoClick = onPhotoClick,
            onAddPhotoClicked = onAddPhotoClicked,
            onReloadPhotoClicked = onReloadPhotoClicked,
            onPhotoLoaded = onPhotoLoaded,
            onError = onError,
            onFocusChanged = onFocusChanged,
            onAddPhotoAdditionClick = onAddPhotoAdditionClick
        )
    }
}

// The body under the top bar: the all-partitions button (or the note that everything is
// prefilled), the flat list of stages, partitions and fields, and the buttons of the current stage.
@Composable
private fun ColumnScope.checklistEditScreenBody(
    state: CheckListEditViewState,
    onAllPartitionsClick: () -> Unit,
    onFinishCheckClick: () -> Unit,
    onBackClick: () -> Unit,
    onSaveAndExitClick: () -> Unit,
    scrollState: LazyListState,
    stages: List<ListEntry>,
    onExpandStageClick: (String) -> Unit,
    checklist: ChecklistEditForm,
    onExpandSectionClick: (String?, String) -> Unit,
    focusRequesters: Map<String, FocusRequester>,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onCorrectiveActionClick: (String, Boolean) -> Unit,
    onCommentClick: (String, Boolean) -> Unit,
    onCameraClick: (String) -> Unit,
    onPhotoClick: (String, Int) -> Unit,
    onAddPhotoClicked: (String) -> Unit,
    onReloadPhotoClicked: (String, String) -> Unit,
    onPhotoLoaded: (List<Uri>, String) -> Unit,
    onError: (Throwable) -> Unit,
    onFocusChanged: (String, Boolean) -> Unit,
    onAddPhotoAdditionClick: (String, Boolean) -> Unit,
) {
    VerticalSpacer(8.dp)
    // When every field is prefilled the partition button is replaced by a note, whose wording
    // depends on whether the checklist has stages.
    if (state.isChecklistAllFieldsPreFilled) {
        Text(
            text = stringResource(if (state.hasStages) R.string.logbook_edit_logbook_stage_prefilled else R.string.checklist_edit_prefilled),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(color = GrayFont, fontSize = 17.sp),
        )
    } else {
        AllPartitionsButtonView(onAllPartitionsClick)
    }
    VerticalSpacer(8.dp)
    // The item renderer is built once per composition of the body and invoked with the
    // LazyItemScope receiver and the row index for each row of the list.
    val itemContent = ChecklistEditItemContent(
        stages, onExpandStageClick, checklist, onExpandSectionClick, state, focusRequesters, onUpdateField,
        onCorrectiveActionClick, onCommentClick, onCameraClick, onPhotoClick, onAddPhotoClicked, onReloadPhotoClicked,
        onPhotoLoaded, onError, onFocusChanged, onAddPhotoAdditionClick,
    )
    // weight(1f) gives the list all the height left between the header and the button panel.
    // Clipping before the background rounds the light blue fill and the rows to the 8 dp corners.
    LazyColumn(
        state = scrollState,
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(BackgroundLightBlue)
            .testTag("ChecklistEditScreenTestTags.FieldsListView"),
    ) {
        // Item count equals the flat list size, which keeps row indices in step with the scroll
        // targets computed in ChecklistEditScreen.
        items(count = stages.size) { index -> itemContent(this, index) }
    }
    // The signature stage swaps the save and complete buttons for a signature button wired to the
    // same finish callback and a cancel button wired to back.
    if (state.currentStageType == StageType.SIGNATURE) {
        BottomButtonsPanelForSignatureStageView(onSignatureClick = onFinishCheckClick, onCancelClick = onBackClick)
    } else {
        // isOneOfPhotoSending disables both buttons while any photo upload is in flight, so the
        // checklist cannot be saved or completed in the middle of a send.
        BottomButtonsPanelView(
            isPhotoSending = state.loadedPhotosState.isOneOfPhotoSending,
            onSaveAndExitClick = onSaveAndExitClick,
            onCompleteCheckClick = onFinishCheckClick,
        )
    }
}

@Suppress("LongMethod", "UnnecessaryParentheses")
@Composable
private fun AllPartitionsButtonView(
    onClick: () -> Unit,
) {
    val density = LocalDensity.current
    // Starts at zero, so the underline is zero wide on the first frame and takes the row width
    // once the row has been placed; setting this state triggers one more recomposition.
    var width by remember { mutableStateOf(0.dp) }
    TextButton(
        modifier = Modifier
            .padding(start = 8.dp)
            .testTag("ChecklistEditScreenTestTags.AllPartitionsButton"),
        onClick = onClick
    ) {
        Column {
            // The measured row width sizes the underline below it.
            Row(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    width = with(density) { coordinates.size.width.toDp() }
                }
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(ru.prilatia.quality.mobile.R.drawable.ic_sections_20),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Blue
                )

                HorizontalSpacer(width = 4.dp)

                Text(
                    text = stringResource(R.string.checklist_edit_all_partitions),
                    style = TextStyle(
                        color = Blue,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }

            VerticalSpacer(height = 2.dp)

            // Matching the row width makes the line underline both the icon and the label, and it
            // follows changes in label length or font scale.
            HorizontalDivider(
                modifier = Modifier.width(width),
                color = Blue
            )
        }
    }
}

// Draws the title row of a stage: a colored box holding a divider,
// the stage name with its caption, and an optional expand arrow.
@Composable
fun StageTitleView(
    stageTitle: String,
    backgroundColor: Color = BackgroundLightBlue,
    rowModifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    onExpandStageButtonClick: (() -> Unit)? = null,
) {
    // The whole title becomes clickable only when an expand callback is given; without one no
    // click handling or ripple is added.
    Box(
        modifier = Modifier
            .background(backgroundColor)
            .clip(shape = RoundedCornerShape(8.dp))
            .then(
                if (onExpandStageButtonClick != null) {
                    Modifier.clickable {
                        onExpandStageButtonClick()
                    }
                } else Modifier
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = rowModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 40 dp blue vertical bar at the left edge marks the title as a stage heading.
            VerticalDivider(
                modifier = Modifier.height(40.dp),
                color = Blue
            )
            HorizontalSpacer(6.dp)
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // A fixed caption from resources is shown above the stage name in a smaller gray
                // style.
                Text(
                    text = stringResource(R.string.checklist_edit_filling_stage),
                    style = TextStyle(
                        color = GrayBottomNav,
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.sp
                    )
                )
                VerticalSpacer(4.dp)
                Text(
                    text = stageTitle,
                    style = TextStyle(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 18.sp
                    )
                )
            }
            HorizontalSpacer(16.dp)
            // The round arrow button is drawn only together with the click handler, and the arrow
            // turns 180 degrees while the stage is expanded.
            if (onExpandStageButtonClick != null) {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = Blue,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        modifier = Modifier
                            .size(16.dp)
                            .rotate(degrees = if (isExpanded) 180f else 0f),
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_dropdown_arrow_24),
                        tint = Blue,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Button panel for all stages other than the signature stage.
 */
@Composable
private fun BottomButtonsPanelView(
    isPhotoSending: Boolean,
    onSaveAndExitClick: () -> Unit,
    onCompleteCheckClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 0.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Filled primary button for saving; disabled while a photo is sending.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ChecklistEditScreenTestTags.SaveAndExitButton"),
            onClick = onSaveAndExitClick,
            enabled = !isPhotoSending,
            shape = RoundedCornerShape(8.dp),
        ) {
            Text(
                text = stringResource(R.string.checklist_edit_action_bar_save_and_exit),
                color = White,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
        VerticalSpacer(height = 4.dp)
        // White container with a 1 dp gray border, so the complete button looks outlined next to
        // the filled save button; disabled while a photo is sending too.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ChecklistEditScreenTestTags.CompleteCheckButton"),
            onClick = onCompleteCheckClick,
            enabled = !isPhotoSending,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = White,
            ),
            border = BorderStroke(1.dp, GrayButtonBorder),
        ) {
            Text(
                text = stringResource(R.string.checklist_edit_action_bar_complete_check),
                color = Blue,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
    }
}

/**
 * Clickable partition header showing the title, a filled-out-of-total counter and an arrow that
 * turns when the partition is expanded.
 */
@Composable
fun PartitionTitleView(
    partition: ChecklistEditForm.PartitionStructure,
    filledFieldsCount: Int,
    onExpandSectionClick: () -> Unit,
) {
    // The whole box is clickable and sends the section toggle; there is no separate arrow button
    // here.
    Box(
        modifier = Modifier.background(BackgroundLightBlue)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onExpandSectionClick() },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = 8.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The counter uses filledFieldsCount against the number of fields in the partition;
            // with 3 of 5 filled, both numbers go into the checklist_edit_fields_counter format
            // appended to the title.
            Text(
                modifier = Modifier.weight(1f),
                text = "${partition.title}" +
                        stringResource(
                            R.string.checklist_edit_fields_counter,
                            filledFieldsCount,
                            partition.fields.size
                        ),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
            HorizontalSpacer(16.dp)
            // The arrow flips by 180 degrees when partition.isExpanded is set.
            Icon(
                modifier = Modifier.rotate(if (partition.isExpanded) 180.0f else 0.0f),
                imageVector = ImageVector.vectorResource(R.drawable.ic_dropdown_20),
                contentDescription = null,
                tint = Blue,
            )
        }
    }
}

// Bottom panel of the signature stage: a signature button and an outlined cancel button.
@Composable
private fun BottomButtonsPanelForSignatureStageView(
    onSignatureClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Button(
            onClick = onSignatureClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ChecklistEditScreenTestTags.SignatureButton"),
            shape = RoundedCornerShape(8.dp),
        ) {
            Text(
                text = stringResource(R.string.main_task_signature_button_text),
                color = White,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
        VerticalSpacer(4.dp)
        // A White container with a 1 dp gray border makes this filled Button look outlined, with
        // the same shape and width as the signature button.
        Button(
            onClick = onCancelClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ChecklistEditScreenTestTags.CancelButton"),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = White),
            border = BorderStroke(1.dp, GrayButtonBorder),
        ) {
            Text(
                text = stringResource(R.string.cancel),
                color = Blue,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
    }
}

// Draws a single checklist field with its weight, photo and action rows.
@Composable
fun DataFieldView(
    field: FieldsEditForm.Field,
    photos: List<PhotosFieldContainer>,
    isLastField: Boolean,
    additions: ChecklistEditForm.FieldAdditions?,
    focusRequester: FocusRequester,
    onUpdateField: (field: FieldsEditForm.Field) -> Unit,
    onCorrectiveActionClick: (fieldId: String, removable: Boolean) -> Unit,
    onCommentClick: (fieldId: String, removable: Boolean) -> Unit,
    onCameraClick: (fieldId: String) -> Unit,
    onPhotoClick: (fieldId: String, index: Int) -> Unit,
    onAddPhotoClicked: (fieldId: String) -> Unit,
    onReloadPhotoClicked: (photoId: String, fieldId: String) -> Unit,
    onPhotoLoaded: (photoIds: List<Uri>, fieldId: String) -> Unit,
    onError: (error: Throwable) -> Unit,
    onFocusChanged: (fieldId: String, focused: Boolean) -> Unit,
    onAddPhotoAdditionClick: (fieldId: String, removable: Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = 8.dp,
            top = 8.dp,
            end = 8.dp
        )
    ) {
        // Picks the editor by the concrete field type; the weight badges below are computed only
        // for boolean, text and list fields.
        when (field) {
            is FieldsEditForm.BooleanField -> {
                VerticalSpacer(12.dp)
                BasicBooleanField(field = field, focusRequester = focusRequester, onUpdateField = onUpdateField)

                // The weight badge appears only for disabled fields that carry boolean weight
                // data. The value picks the option: true uses trueOption, false uses falseOption
                // and null falls to empty.
                additions?.weightData?.bool?.let { data ->
                    if (field.structure.isDisabled) {
                        val value = field.value == true
                        val valueFalse = field.value == false
                        val weight =
                            when {
                                value -> data.trueOption.weight
                                valueFalse -> data.falseOption.weight
                                else -> data.empty.weight
                            }
                        val isViolation =
                            when {
                                value -> data.trueOption.isViolation
                                valueFalse -> data.falseOption.isViolation
                                else -> data.empty.isViolation
                            }

                        VerticalSpacer(4.dp)
                        // Weights are strings, and toIntOrNull turns a non-numeric weight into
                        // null; for example "5" gives 5 and "n/a" gives null.
                        WeightView(weight = weight?.toIntOrNull(), isViolation = isViolation)
                    }
                }

                VerticalSpacer(12.dp)
            }

            is FieldsEditForm.DoubleField -> {
                // The field gets no focus manager but the shared focus requester, and isLastField.
                // Focus changes are reported with this field's id, wrapped in a lambda remembered
                // per field.
                DoubleField(
                    field = field,
                    focusManager = null,
                    focusRequester = focusRequester,
                    isLastField = isLastField,
                    true,
                    onUpdateField = onUpdateField,
                    onFocusChanged = remember(field, onFocusChanged) {
                        { value: Boolean -> onFocusChanged(field.structure.id, value) }
                    }
                )
            }

            is FieldsEditForm.IntegerField -> {
                IntegerField(
                    field = field,
                    focusManager = null,
                    true,
                    focusRequester = focusRequester,
                    isLastField = isLastField,
                    onUpdateField = onUpdateField,
                    onFocusChanged = remember(field, onFocusChanged) {
                        { value: Boolean -> onFocusChanged(field.structure.id, value) }
                    }
                )
            }

            is FieldsEditForm.TextField -> {
                // Text fields report focus changes with their id like the numeric fields, and get
                // empty column padding.
                VerticalSpacer(12.dp)
                TextField(
                    field = field,
                    focusRequester = focusRequester,
                    columnPaddingValues = PaddingValues(),
                    onUpdateField = onUpdateField,
                    onFocusChanged = remember(field, onFocusChanged) {
                        { value: Boolean -> onFocusChanged(field.structure.id, value) }
                    }
                )

                additions?.weightData?.text?.let { data ->
                    if (field.structure.isDisabled) {
                        // isNullOrBlank counts whitespace as empty, so a value of three spaces
                        // takes the empty weight, not the filled one.
                        val isFilled = !field.value.isNullOrBlank()

                        val weight =
                            if (isFilled) {
                                data.filled.weight
                            } else {
                                data.empty.weight
                            }
                        val isViolation =
                            if (isFilled) {
                                data.filled.isViolation
                            } else {
                                data.empty.isViolation
                            }

                        VerticalSpacer(4.dp)
                        WeightView(weight = weight?.toIntOrNull(), isViolation = isViolation)
                    }
                }

                VerticalSpacer(12.dp)
            }

            is FieldsEditForm.ListField -> {
                VerticalSpacer(12.dp)

                ListField(
                    field = field,
                    focusManager = null,
                    focusRequester = focusRequester,
                    columnPaddingValues = PaddingValues(),
                    onUpdateField = onUpdateField
                )

                // The list badge is again only for disabled fields with list weight data, and its
                // weight is the sum over the selected options.
                additions?.weightData?.list?.let { data ->
                    if (field.structure.isDisabled) {
                        val value = field.value
                        val options = data.options

                        val selectedOptions =
                            remember(value, options) {
                                // Selected values are looked up by id in the options map; ids
                                // missing from the map are dropped, so they add no weight and no
                                // violation.
                                value.mapNotNull { options[it.id] }
                            }

                        val sum =
                            remember(selectedOptions) {
                                // Options without weight are skipped and unparsable weights count
                                // as 0; selected weights "2", "3" and "x" sum to 5.
                                selectedOptions.filter { it.weight != null }.sumOf {
                                    it.weight?.toIntOrNull() ?: 0
                                }
                            }
                        // An empty selection uses the empty option's parsed weight instead of a
                        // sum of 0, and its own violation flag.
                        val weight = if (value.isEmpty()) data.empty.weight?.toIntOrNull() else sum
                        val isViolation =
                            if (value.isEmpty()) {
                                data.empty.isViolation
                            } else {
                                // With a selection, one violating option is enough to mark the
                                // field as a violation.
                                selectedOptions.any { it.isViolation }
                            }

                        VerticalSpacer(4.dp)
                        WeightView(weight = weight, isViolation = isViolation)
                    }
                }

                VerticalSpacer(12.dp)
            }

            is FieldsEditForm.PhotoField -> {
                // The photo container for this field is the first entry whose fieldId matches; it
                // is null when the field has no photos yet.
                val container = remember(photos, field.structure.id) {
                    photos.firstOrNull { it.fieldId == field.structure.id }
                }

                PhotoField(
                    container = container,
                    field = field,
                    requester = focusRequester,
                    onPhotoLoaded = onPhotoLoaded,
                    onError = onError,
                    onCameraClick = onCameraClick,
                    onPhotoClick = onPhotoClick,
                    onAddPhotoClicked = onAddPhotoClicked,
                    onReloadPhotoClick = onReloadPhotoClicked
                )
            }

            is FieldsEditForm.DatetimeField -> {
                DatetimeField(
                    field = field,
                    focusManager = null,
                    focusRequester = focusRequester,
                    onUpdateField = onUpdateField,
                    onFocusChanged = remember(field, onFocusChanged) {
                        { value: Boolean -> onFocusChanged(field.structure.id, value) }
                    }
                )
            }

            is FieldsEditForm.FormulaField -> {
                FormulaField(
                    field = field
                )
            }

            is FieldsEditForm.TimerField -> {
                VerticalSpacer(12.dp)

                // A disabled timer shows read-only date and time fields; an editable one shows the
                // input fields with the focus requester.
                if (field.structure.isDisabled) {
                    DisabledTimerDateTimeFields(field)
                    VerticalSpacer(12.dp)
                } else {
                    SetTimerFields(
                        field = field,
                        null,
                        focusRequester = focusRequester,
                        onUpdateField = onUpdateField
                    )

                    VerticalSpacer(12.dp)
                }
            }

            is FieldsEditForm.SignatureField -> {
                TODO()
            }
        }

        // Editability comes only from structure.isDisabled; isEditable is what the action icon
        // callbacks pass on.
        val isNotEditable = field.structure.isDisabled
        val isEditable = !isNotEditable
        val commentText = additions?.commentText
        val photosIds = additions?.additionalPhotosIds

        // Action icons are shown for editable fields or when the addition already exists
        if ((!isNotEditable) || (additions?.correctiveActionData != null) ||
            (additions != null && !commentText.isNullOrBlank()) ||
            (additions != null && !photosIds.isNullOrEmpty())
        ) {
            // Inside the row, each icon follows the same rule as the whole row: it is shown for an
            // editable field, or for a disabled one when that kind of addition exists, so
            // read-only fields still open their existing data.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isDataAdded highlights the icon when corrective action data is present; the
                // click passes isEditable, which the route negates before building the event.
                if ((!isNotEditable) || (additions?.correctiveActionData != null)) {
                    BlueIconView(
                        iconResId = R.drawable.ic_add_corrective_action_24,
                        isDataAdded = additions?.correctiveActionData != null,
                        onClick = remember(field, onCorrectiveActionClick, isEditable) {
                            { onCorrectiveActionClick(field.structure.id, isEditable) }
                        }
                    )
                    HorizontalSpacer(4.dp)
                }

                if ((!isNotEditable) || (additions != null && !commentText.isNullOrBlank())) {
                    // The comment icon is highlighted only for a non-blank comment, so a comment
                    // that is only spaces looks the same as none.
                    BlueIconView(
                        iconResId = R.drawable.ic_comment_24,
                        isDataAdded = !commentText.isNullOrBlank(),
                        onClick = remember(field, onCommentClick, isEditable) {
                            { onCommentClick(field.structure.id, isEditable) }
                        }
                    )
                    HorizontalSpacer(4.dp)
                }

                if ((!isNotEditable) || (additions != null && !photosIds.isNullOrEmpty())) {
                    // The additional photo icon is highlighted when at least one additional photo
                    // id exists.
                    BlueIconView(
                        iconResId = R.drawable.ic_photo_24,
                        isDataAdded = !photosIds.isNullOrEmpty(),
                        onClick = remember(field, onAddPhotoAdditionClick, isEditable) {
                            { onAddPhotoAdditionClick(field.structure.id, isEditable) }
                        }
                    )
                }
            }

            VerticalSpacer(8.dp)
        }

        // The last field gets a full-width 4 dp white divider; every other field gets a 1 dp
        // divider inset by 16 dp on each side, separating rows on the light blue list background.
        HorizontalDivider(
            modifier = if (!isLastField) Modifier.padding(horizontal = 16.dp) else Modifier,
            thickness = if (isLastField) (4.dp) else (1.dp),
            color = White
        )
    }
}

/**
 * Значок-индикатор состояния синхронизации записи
 */
@Composable
private fun SyncStatusIcon(syncStatus: SyncStatus) {
    // INIT maps to no icon and no tooltip, so nothing is drawn for it; the other two statuses each
    // have their own icon and tooltip text.
    val iconRes = when (syncStatus) {
        SyncStatus.INIT -> null
        SyncStatus.FAILED -> R.drawable.ic_sync_failed_24
        SyncStatus.COMPLETE -> R.drawable.ic_completed_24
    }
    val tooltipRes = when (syncStatus) {
        SyncStatus.INIT -> null
        SyncStatus.FAILED -> R.string.checklist_edit_sync_failed_text
        SyncStatus.COMPLETE -> R.string.checklist_edit_sync_completed_text
    }
    // Both resources must be present before the tooltip icon is composed, which leaves INIT with
    // an empty composable.
    if (iconRes != null && tooltipRes != null) {
        TooltipIconView(
            modifier = Modifier.padding(end = 12.dp),
            (-0.5).dp,
            iconResId = iconRes,
            text = stringResource(tooltipRes),
        )
    }
}
