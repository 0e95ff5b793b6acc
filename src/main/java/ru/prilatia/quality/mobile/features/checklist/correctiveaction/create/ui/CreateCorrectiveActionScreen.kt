/*
 * Builds the create/edit corrective action screen: a route composable that connects a Hilt view
 * model to navigation, and a stateless screen composable that draws the form from a single view
 * state. User input is turned into view model events through rememberEvent handlers, and the view
 * model's state flows back down into the fields. Results from the camera and image viewer screens
 * arrive through this entry's SavedStateHandle. Each is forwarded as an event and then removed.
 * One-shot view actions from the view model drive navigation, and each one is reported back with
 * ActionInvoked before it is carried out.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import java.time.Instant
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.app.navigation.PopReturnResult
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.ui.DateTimeError
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent
import ru.prilatia.quality.mobile.core.ui.views.QCButton
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicDateTimeField
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicListField
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicPhotoField
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicTextField
import ru.prilatia.quality.mobile.core.ui.views.textfields.TextFieldAreaView
import ru.prilatia.quality.mobile.features.camerax.navigation.navigateToCamera
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.CreateCorrectiveActionViewModel
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionDialogType.PHOTO_CHOOSER_BOTTOM_SHEET
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionFieldType
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionFieldType.CORRECTIVE_ACTION_NAME
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionFieldType.CORRECTIVE_ACTION_TEXT
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionFieldType.DUE_DATE
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionFieldType.NOTIFY_EMPLOYEES
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionFieldType.RESPONSIBLE_EMPLOYEES
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionViewState
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewAction.Back
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewAction.OpenCamera
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewAction.OpenImageViewer
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.ActionInvoked
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.GetPhotosFromCamera
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.GetPhotosFromImageViewer
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnAddPhotoClicked
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnAddPhotoErrorCalled
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnBackClicked
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnCameraClicked
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnCheckedChanged
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnCloseDialogClicked
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnDateChanged
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnDeleteClicked
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnLeaveScreenConfirmed
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnPhotoClicked
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnPhotoLoadedFromMedia
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnSaveClicked
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnTextFieldInputChanged
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.OnValidationFailed
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent.ScreenPaused
import ru.prilatia.quality.mobile.features.imageviewer.navigateToImageViewer

/**
 * Holds every side effect of the screen: it collects state and actions, listens for returned
 * navigation results, and reports pauses. CorrectiveActionScreen itself only renders and calls
 * back.
 */
@Composable
internal fun CreateCorrectiveActionRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: CreateCorrectiveActionViewModel = hiltViewModel(),
) {
    // The camera screen reports back by writing a PopReturnResult under this key in the current
    // entry's saved state. Starting from EMPTY means nothing is fetched until a real result is
    // written.
    val resultCameraFlow =
        backStackEntry.savedStateHandle.getStateFlow<PopReturnResult?>(
            key = "CAMERA_PHOTOS",
            initialValue = PopReturnResult.EMPTY,
        )
    // Collected as Compose state so that the LaunchedEffect below can use the value as its key and
    // restart whenever a new result lands.
    val resultCameraState by resultCameraFlow.collectAsState()

    // The image viewer returns its result through its own key, which works the same way as the
    // camera key above.
    val resultImageViewerFlow =
        backStackEntry.savedStateHandle.getStateFlow<PopReturnResult?>(
            key = "IMAGE_VIEWER_PHOTOS",
            initialValue = PopReturnResult.EMPTY,
        )
    val resultImageViewerState by resultImageViewerFlow.collectAsState()

    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is picked up on return.
    val viewState by viewModel.viewStates().collectAsStateWithLifecycle()
    val onBackClickHandler = viewModel.rememberEvent(OnBackClicked)
    val onDeleteClickHandler = viewModel.rememberEvent(OnDeleteClicked)
    val onAddPhotoClicked = viewModel.rememberEvent(OnAddPhotoClicked)
    val onOpenCameraClickHandler = viewModel.rememberEvent(OnCameraClicked)
    // A constructor reference lets the handler build the event from the callback's arguments, for
    // example a tapped photo index of 2 becomes OnPhotoClicked(2).
    val onPhotoClickHandler = viewModel.rememberEvent(::OnPhotoClicked)
    val onLoadFromGalleryClickHandler = viewModel.rememberEvent(::OnPhotoLoadedFromMedia)
    val onSaveClickHandler = viewModel.rememberEvent(OnSaveClicked)
    val onLeaveScreenHandler = viewModel.rememberEvent(::OnLeaveScreenConfirmed)
    val onErrorHandler = viewModel.rememberEvent(::OnAddPhotoErrorCalled)
    val onValidationFailedHandler =
        viewModel.rememberEvent(
            OnValidationFailed,
        )
    // An explicit lambda is used because OnCheckedChanged takes named parameters, and the field
    // type travels with the selected options.
    val onCheckedChangedHandler =
        viewModel.rememberEvent { points: List<ListOptionData>, type: CorrectiveActionFieldType ->
            OnCheckedChanged(value = points, fieldType = type)
        }
    val onTextFieldInputChangedHandler =
        viewModel.rememberEvent { input: String, type: CorrectiveActionFieldType ->
            OnTextFieldInputChanged(value = input, fieldType = type)
        }
    val onDateChangedHandler = viewModel.rememberEvent(::OnDateChanged)
    val onCloseDialogClickedHandler = viewModel.rememberEvent(OnCloseDialogClicked)

    // Only the arrival of a result is signalled, because GetPhotosFromCamera carries no payload.
    // The key is removed afterwards so the same result is consumed once and not handled again.
    LaunchedEffect(resultCameraState) {
        if (resultCameraState != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(GetPhotosFromCamera)
            backStackEntry.savedStateHandle.remove<PopReturnResult?>(
                key = "CAMERA_PHOTOS",
            )
        }
    }

    // This mirrors the camera effect for photos returned from the image viewer, for example after
    // photos are deleted there.
    LaunchedEffect(resultImageViewerState) {
        if (resultImageViewerState != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(GetPhotosFromImageViewer)
            backStackEntry.savedStateHandle.remove<PopReturnResult?>(
                key = "IMAGE_VIEWER_PHOTOS",
            )
        }
    }

    // Dialogs are drawn from the same view state as the form. Closing a dialog and confirming
    // leave both go back to the view model as events.
    CorrectiveActionDialogs(
        viewState = viewState,
        onCloseDialog = onCloseDialogClickedHandler,
        onLeaveScreenConfirm = onLeaveScreenHandler,
    )

    // Every callback passed here is a remembered event handler, so the screen only forwards user
    // input and holds no business state.
    CorrectiveActionScreen(
        state = viewState,
        onBackClick = onBackClickHandler,
        onDeleteClick = onDeleteClickHandler,
        onTextFieldInputChanged = onTextFieldInputChangedHandler,
        onCheckedChanged = onCheckedChangedHandler,
        onDateChanged = onDateChangedHandler,
        onPhotoClick = onPhotoClickHandler,
        onSaveClick = onSaveClickHandler,
        onValidationFailed = onValidationFailedHandler,
        onCameraClick = onOpenCameraClickHandler,
        onPhotoLoadedFromMedia = onLoadFromGalleryClickHandler,
        onError = onErrorHandler,
        onAddPhotoClick = onAddPhotoClicked,
        closeDialog = onCloseDialogClickedHandler,
    )

    // The snackbar is shown only while the state carries a snackBarState.
    viewState.snackBarState?.let { snackBar ->
        SnackBarView(error = snackBar.error, onShowSnackbar = onShowSnackbar)
    }

    // A null initial value means the effect below does nothing until the view model emits its
    // first action.
    val action by viewModel.viewActions().collectAsStateWithLifecycle(null)

    // The effect restarts for each new action value. ActionInvoked is sent before navigating, so
    // the view model learns the action was handled before the screen changes.
    LaunchedEffect(action) {
        action?.let {
            viewModel.obtainEvent(ActionInvoked)
            when (it) {
                is Back -> {
                    // withResult has three meaningful values: true, false and null, and each one
                    // leads to a different result below.
                    val with = it.withResult
                    // Navigating up first matters. After it, currentBackStackEntry is the previous
                    // screen, so the result flag is written to that screen's handle and not to
                    // this one.
                    navController.navigateUp()
                    // A missing result means the corrective action was deleted
                    when (with) {
                        // true marks the previous screen with the created flag under its own key.
                        true ->
                            navController.currentBackStackEntry?.savedStateHandle?.set(
                                key = "corrective_action_created_result",
                                value = PopReturnResult.DATA,
                            )

                        // false navigates back without writing any result.
                        false -> Unit
                        // null uses a separate key, so the previous screen can tell a deletion
                        // apart from a creation.
                        null ->
                            navController.currentBackStackEntry?.savedStateHandle?.set(
                                key = "corrective_action_deleted_result",
                                value = PopReturnResult.DATA,
                            )
                    }
                }
                is OpenCamera -> {
                    // The camera receives how many photos are already attached.
                    navController.navigateToCamera(attachedImagesCount = it.allAvailablePhotosCount)
                }
                is OpenImageViewer -> {
                    // The viewer opens on the tapped photo. onlyRead comes from the action, so
                    // read-only viewing is decided by the view model.
                    navController.navigateToImageViewer(
                        clickedImageIndex = it.photoIndex,
                        onlyRead = it.onlyRead,
                    )
                }
            }
        }
    }

    // The Unit key makes this register once. onPauseOrDispose fires both when the lifecycle pauses
    // (for example when the app goes to the background) and when the route leaves composition, so
    // ScreenPaused is sent in either case.
    LifecycleResumeEffect(Unit) {
        onPauseOrDispose {
            viewModel.obtainEvent(ScreenPaused)
        }
    }
}

/**
 * Stateless rendering of the form. The only local state is the scroll position and the map of
 * requesters used to scroll a failing field into view.
 */
@Composable
private fun CorrectiveActionScreen(
    state: CorrectiveActionViewState,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onTextFieldInputChanged: (String, CorrectiveActionFieldType) -> Unit,
    onCheckedChanged: (List<ListOptionData>, CorrectiveActionFieldType) -> Unit,
    onDateChanged: (Instant?) -> Unit,
    onPhotoClick: (Int) -> Unit,
    onSaveClick: () -> Unit,
    onValidationFailed: () -> Unit,
    onCameraClick: () -> Unit,
    onPhotoLoadedFromMedia: (List<Uri>) -> Unit,
    onError: (Throwable) -> Unit,
    onAddPhotoClick: () -> Unit,
    closeDialog: () -> Unit,
) {
    // The loading flag decides both the screen-wide loading indicator and whether the form or a
    // placeholder spacer is drawn.
    val isLoading = state.isLoading

    // Each field handler binds a fixed field type to the shared callback. Typing "Fix" into the
    // name field calls onTextFieldInputChanged("Fix", CORRECTIVE_ACTION_NAME). Keying remember on
    // the callback rebuilds the lambda only when the parent passes a new one.
    val onNameChangedHandler =
        remember(onTextFieldInputChanged) {
            { newInput: String -> onTextFieldInputChanged(newInput, CORRECTIVE_ACTION_NAME) }
        }
    val onResponsibleChangedHandler =
        remember(onCheckedChanged) {
            { points: List<ListOptionData> -> onCheckedChanged(points, RESPONSIBLE_EMPLOYEES) }
        }
    val onTextChangedHandler =
        remember(onTextFieldInputChanged) {
            { newInput: String -> onTextFieldInputChanged(newInput, CORRECTIVE_ACTION_TEXT) }
        }
    val onNotifyChangedHandler =
        remember(onCheckedChanged) {
            { points: List<ListOptionData> -> onCheckedChanged(points, NOTIFY_EMPLOYEES) }
        }

    // The focus manager is captured here so the validation effect can clear focus before scrolling
    // to the failing field.
    val focusManager = LocalFocusManager.current

    // The map is filled lazily by getOrPut while the fields compose, and remember keeps the same
    // requesters across recompositions. The notify list registers none, so a field with no entry
    // cannot be scrolled to.
    val fieldsCoords = remember { mutableMapOf<CorrectiveActionFieldType, BringIntoViewRequester>() }

    val isValidationFailed = state.validationTriggered
    // The effect reruns only when validationTriggered changes value. It acts only when the flag is
    // true and a first error field is known: it clears focus, scrolls that field into view, and
    // then tells the view model through onValidationFailed.
    LaunchedEffect(isValidationFailed) {
        val errorFieldType = state.firstErrorFieldType
        if (state.validationTriggered && errorFieldType != null) {
            focusManager.clearFocus()
            fieldsCoords[errorFieldType]?.bringIntoView()
            onValidationFailed()
        }
    }

    // The delete icon appears only when data exists, loading has finished and the screen is
    // editable. In every other case rightSideContent is null.
    AppScreen(
        topBarTitle = stringResource(R.string.checklist_edit_create_corrective_action),
        onBackClick = onBackClick,
        rightSideContent =
            if (state.haveData && !state.isLoading && !state.readOnly) {
                {
                    IconButton(
                        modifier = Modifier.testTag("CreateCorrectiveActionScreenTestTags.DeleteButton"),
                        onClick = onDeleteClick,
                    ) {
                        Icon(Icons.Outlined.Delete, contentDescription = null)
                    }
                }
            } else {
                null
            },
        isScreenLoading = isLoading,
        columnModifier =
            Modifier
                .padding(bottom = 16.dp),
    ) {
        // While loading, a weighted spacer takes the column's place so the layout keeps its height
        // under the loading indicator.
        if (state.isLoading) {
            Spacer(Modifier.fillMaxSize().weight(1f, false))
        } else {
            // weight(1f, false) lets the scrolling form take the remaining height without forcing
            // it. This keeps the buttons below it on screen, and the form scrolls on its own.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .weight(1f, false)
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState())
                        .testTag("CreateCorrectiveActionScreenTestTags.Root"),
            ) {
                VerticalSpacer(16.dp)

                // The name field shows an error only once showFieldsErrors is set and the name is
                // blank, so whitespace-only input also fails. Input is capped at 50 characters.
                BasicTextField(
                    title = stringResource(R.string.checklist_edit_create_corrective_action_text_field_title),
                    placeholderResId = R.string.checklist_edit_create_corrective_action_name_hint,
                    value = state.correctiveActionData.name,
                    charCount = 50,
                    hasError = state.correctiveActionData.name.isBlank() && state.showFieldsErrors,
                    isEnabled = !state.readOnly,
                    onValueChange = onNameChangedHandler,
                    bringIntoViewRequester =
                        fieldsCoords.getOrPut(CORRECTIVE_ACTION_NAME) { BringIntoViewRequester() },
                    focusRequester = null,
                )

                VerticalSpacer(20.dp)

                // The error is recomputed only when the due date or showFieldsErrors changes. An
                // empty date is checked first, then a date before Instant.now(). Example: with
                // errors shown and a due date one hour ago, the result is
                // DateIsEarlierThanCurrent. With errors hidden, the result is always null. Because
                // the current time is read only on recomputation, a date that slips into the past
                // while the screen is open is not flagged until a key changes.
                val validation: DateTimeError? by remember(
                    state.correctiveActionData.dueDate,
                    state.showFieldsErrors,
                ) {
                    derivedStateOf {
                        when {
                            state.correctiveActionData.dueDate == null && state.showFieldsErrors -> {
                                DateTimeError.EmptyRequiredField
                            }
                            state.correctiveActionData.dueDate?.isBefore(
                                Instant.now(),
                            ) == true &&
                                state.showFieldsErrors
                            -> {
                                DateTimeError.DateIsEarlierThanCurrent
                            }
                            else -> {
                                null
                            }
                        }
                    }
                }

                // The date field shows the error computed above and reports changes as a nullable
                // Instant, so a cleared date arrives as null.
                BasicDateTimeField(
                    title = stringResource(R.string.checklist_edit_create_corrective_action_date_field_title),
                    dateTime = state.correctiveActionData.dueDate,
                    datetimeError = validation,
                    isRequired = true,
                    isEnabled = !state.readOnly,
                    onDateTimeChange = onDateChanged,
                    bringIntoViewRequester =
                        fieldsCoords.getOrPut(DUE_DATE) { BringIntoViewRequester() },
                    focusRequester = null,
                )

                VerticalSpacer(20.dp)

                // The responsible employees list is in error when no employee IDs are selected and
                // field errors are shown. The checked options go to the view model tagged
                // RESPONSIBLE_EMPLOYEES.
                BasicListField(
                    title = stringResource(R.string.checklist_edit_create_corrective_action_responsible_employees_list_field_title),
                    items = state.responsibleEmployeePositions,
                    placeholderResId = R.string.checklist_edit_create_corrective_action_list_field_hint,
                    hasError = state.correctiveActionData.responsibleEmployeesIds.isEmpty() && state.showFieldsErrors,
                    isEnabled = !state.readOnly,
                    onCheckedChange = onResponsibleChangedHandler,
                    bringIntoViewRequester =
                        fieldsCoords.getOrPut(RESPONSIBLE_EMPLOYEES) { BringIntoViewRequester() },
                    focusRequester = null,
                )

                VerticalSpacer(20.dp)

                // The text area uses the shared character limit from Constants. It is flagged when
                // the text is blank and errors are shown.
                TextFieldAreaView(
                    titleResId = R.string.checklist_edit_create_corrective_action_text_area_title,
                    placeholderResId = R.string.checklist_edit_create_corrective_action_text_area_hint,
                    message = state.correctiveActionData.correctiveActionText,
                    maxCharCount = Constants.TEXT_AREA_CHAR_LIMIT,
                    hasError =
                        state.correctiveActionData.correctiveActionText.isBlank() &&
                            state.showFieldsErrors,
                    isEnabled = !state.readOnly,
                    onTextChanged = onTextChangedHandler,
                    requester =
                        fieldsCoords.getOrPut(CORRECTIVE_ACTION_TEXT) { BringIntoViewRequester() },
                    focusRequester = null,
                )

                VerticalSpacer(20.dp)

                // The notify list is never marked as an error and has no bring-into-view
                // requester, so it is optional and never a scroll target.
                BasicListField(
                    title = stringResource(R.string.checklist_edit_create_corrective_action_notify_employees_list_field_title),
                    items = state.notifyEmployeePositions,
                    placeholderResId = R.string.checklist_edit_create_corrective_action_list_field_hint,
                    hasError = false,
                    isEnabled = !state.readOnly,
                    onCheckedChange = onNotifyChangedHandler,
                    focusRequester = null,
                )

                VerticalSpacer(20.dp)

                // The bottom sheet for choosing a photo source is visible only while the dialog
                // state's type is PHOTO_CHOOSER_BOTTOM_SHEET. Closing it, picking from the
                // gallery, or opening the camera each goes back as its own event.
                BasicPhotoField(
                    photosData = state.photosData,
                    title = stringResource(R.string.checklist_edit_create_corrective_action_photo_field_title),
                    readOnly = state.readOnly,
                    showResourceSelectionDialog = state.dialogState?.type == PHOTO_CHOOSER_BOTTOM_SHEET,
                    onPhotoLoaded = onPhotoLoadedFromMedia,
                    onError = onError,
                    onCameraClick = onCameraClick,
                    onPhotoClick = onPhotoClick,
                    onAddPhotoClick = onAddPhotoClick,
                    closeDialog = closeDialog,
                )

                VerticalSpacer(24.dp)
            }
            // The buttons sit outside the scrolling column, so they stay visible below the form.
            VerticalSpacer(4.dp)
            // Read-only mode removes the save button together with its trailing spacer.
            if (!state.readOnly) {
                QCButton(
                    textId = R.string.checklist_edit_create_corrective_action_save_button_text,
                    modifier = Modifier.fillMaxWidth().testTag("CreateCorrectiveActionScreenTestTags.SaveButton"),
                    onClick = onSaveClick,
                )
                VerticalSpacer(4.dp)
            }
            // Cancel appears in every mode and reuses onBackClick, so it behaves exactly like the
            // top bar's back button.
            QCOutlinedButton(
                modifier =
                    Modifier.padding(horizontal = 16.dp).testTag(
                        "CreateCorrectiveActionScreenTestTags.CancelButton",
                    ),
                textId = R.string.cancel,
                onClick = onBackClick,
            )
        }
    }
}
