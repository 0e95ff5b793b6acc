/*
 * Builds the screen for carrying out a corrective action. It connects a Hilt view model to a
 * stateless layout: view state is collected, each view event is wrapped in a remembered callback,
 * and dialogs are picked from the state's dialogType. One-shot view actions from the view model
 * are turned into navigation, back to the checklists, to the camera or to the image viewer. Photos
 * returned by the camera and image viewer screens arrive as flags in this entry's
 * savedStateHandle; each flag is forwarded to the view model as an event and then removed. While
 * sending, the text field is disabled, photo taps are ignored and the screen shows its loading
 * state.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.app.navigation.PopReturnResult
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent
import ru.prilatia.quality.mobile.core.ui.views.QCButton
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicPhotoField
import ru.prilatia.quality.mobile.core.ui.views.textfields.TextFieldAreaView
import ru.prilatia.quality.mobile.features.camerax.navigation.navigateToCamera
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.ExecuteCorrectiveActionViewModel
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.models.ExecuteCorrectiveActionDialogType
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.models.ExecuteCorrectiveActionViewAction
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.models.ExecuteCorrectiveActionViewEvent
import ru.prilatia.quality.mobile.features.dashboard.checklists.navigation.navigateToChecklists
import ru.prilatia.quality.mobile.features.imageviewer.navigateToImageViewer

@Composable
internal fun ExecuteCorrectiveActionRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: ExecuteCorrectiveActionViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates are not gathered while the screen is in the background.
    val viewState by viewModel.viewStates().collectAsStateWithLifecycle()
    // The flow starts at PopReturnResult.EMPTY while the "CAMERA_PHOTOS" key is unset, so the
    // effect keyed on it does nothing until a different value is stored.
    val cameraResult = backStackEntry
        .savedStateHandle
        .getStateFlow("CAMERA_PHOTOS", PopReturnResult.EMPTY)
        .collectAsState()
    // Reads the "IMAGE_VIEWER_PHOTOS" key the same way, with EMPTY as the idle value.
    val imageViewerResult = backStackEntry
        .savedStateHandle
        .getStateFlow("IMAGE_VIEWER_PHOTOS", PopReturnResult.EMPTY)
        .collectAsState()

    // Inside this block, obtainEvent and viewActions below are called on viewModel.
    with(viewModel) {
        // The top bar back arrow and the Cancel button both use this callback, so both send
        // OnBackOrCancelClicked and get the same handling.
        val onBackOrCancel = rememberEvent(ExecuteCorrectiveActionViewEvent.OnBackOrCancelClicked)
        val onConfirmExit = rememberEvent(ExecuteCorrectiveActionViewEvent.OnConfirmExitClicked)
        val onDismissDialog = rememberEvent(ExecuteCorrectiveActionViewEvent.OnDismissDialogClicked)
        // The lambda form builds a new event from each argument, so the typed text is passed to
        // the view model on every change.
        val onInputChanged: (String) -> Unit = rememberEvent { ExecuteCorrectiveActionViewEvent.OnInputChanged(it) }
        val onPhotoClicked: (Int) -> Unit = rememberEvent { ExecuteCorrectiveActionViewEvent.OnPhotoClicked(it) }
        val onAddPhotoError: (Throwable) -> Unit = rememberEvent { ExecuteCorrectiveActionViewEvent.OnAddPhotoErrorCalled(it) }
        val onPhotoLoadedFromMedia: (List<Uri>) -> Unit = rememberEvent { ExecuteCorrectiveActionViewEvent.OnPhotoLoadedFromMedia(it) }
        val onAddPhoto = rememberEvent(ExecuteCorrectiveActionViewEvent.OnAddPhotoClicked)
        val onCamera = rememberEvent(ExecuteCorrectiveActionViewEvent.OnCameraClicked)
        val onSend = rememberEvent(ExecuteCorrectiveActionViewEvent.OnSendButtonClicked)

        // A snackbar is shown only while snackBarState is non-null, using its error.
        viewState.snackBarState?.let { SnackBarView(it.error, onShowSnackbar = onShowSnackbar) }
        // hasError is true only when showTextAreaError and validationTriggered are both set, and
        // the photo chooser opens only when dialogType is PHOTO_CHOOSER.
        ExecuteCorrectiveActionScreen(
            message = viewState.input,
            isCorrectiveActionSending = viewState.isSending,
            onDataChanged = onInputChanged,
            onAddPhotoClick = onAddPhoto,
            onPhotoClick = onPhotoClicked,
            onCameraClick = onCamera,
            onSendClick = onSend,
            photosData = viewState.photosData,
            onCancelClick = onBackOrCancel,
            onPhotoLoadedFromMedia = onPhotoLoadedFromMedia,
            showResourceSelectionDialog = viewState.dialogType == ExecuteCorrectiveActionDialogType.PHOTO_CHOOSER,
            closeDialog = onDismissDialog,
            onError = onAddPhotoError,
            hasError = viewState.showTextAreaError && viewState.validationTriggered,
            onBackClick = onBackOrCancel
        )

        // A null dialogType shows no dialog, and only one dialog type can be active at a time.
        viewState.dialogType?.let { type ->
            when (type) {
                // Confirming sends OnConfirmExitClicked; dismissing or tapping "no" sends
                // OnDismissDialogClicked.
                ExecuteCorrectiveActionDialogType.EXIT_CONFIRMATION -> TwoButtonDialog(
                    title = stringResource(R.string.checklist_edit_execute_corrective_action_cancellation_title),
                    text = stringResource(R.string.checklist_edit_execute_corrective_action_cancellation_description),
                    confirmButtonText = stringResource(R.string.yes),
                    dismissButtonText = stringResource(R.string.no),
                    onConfirm = onConfirmExit,
                    onDismiss = onDismissDialog
                )

                // The chooser is drawn by BasicPhotoField through showResourceSelectionDialog, so
                // nothing is drawn here.
                ExecuteCorrectiveActionDialogType.PHOTO_CHOOSER -> Unit
                // The network and unknown-error dialogs share a title and differ only in their
                // text, and both close through OnDismissDialogClicked.
                ExecuteCorrectiveActionDialogType.NO_INTERNET -> OneButtonDialog(
                    title = stringResource(R.string.scanner_error_title),
                    text = stringResource(R.string.error_network),
                    onDismiss = onDismissDialog
                )

                ExecuteCorrectiveActionDialogType.UNKNOWN_ERROR -> OneButtonDialog(
                    title = stringResource(R.string.scanner_error_title),
                    text = stringResource(R.string.logbook_edit_error_try_again),
                    onDismiss = onDismissDialog
                )
            }
        }

        // The initial value is null, so no navigation happens before the view model emits its
        // first action.
        val viewAction by viewActions().collectAsStateWithLifecycle(null)
        // The effect restarts whenever the collected action changes. A null action returns early,
        // and ActionInvoked is sent to the view model before any navigation runs.
        LaunchedEffect(viewAction) {
            val action = viewAction ?: return@LaunchedEffect
            obtainEvent(ExecuteCorrectiveActionViewEvent.ActionInvoked)
            when (action) {
                is ExecuteCorrectiveActionViewAction.Back -> {
                    // Only a successful send leaves the flow this way; any other Back goes up a
                    // single level.
                    if (action.isSuccessSending) {
                        navController.navigateToChecklists(
                            navOptions {
                                // Popping up to the graph's start destination with inclusive =
                                // true clears the whole back stack, so pressing back on the
                                // checklists screen cannot return here.
                                popUpTo(navController.graph.findStartDestination().id) {
                                    inclusive = true
                                }
                            }
                        )

                        // This runs after navigateToChecklists, so the DATA flag is stored on
                        // whatever entry is current then, the checklists entry, and not on this
                        // screen's entry.
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            key = "CORRECTIVE_ACTION_EXECUTION_RESULT",
                            value = PopReturnResult.DATA
                        )
                    } else {
                        // navigateUp pops one level back to the previous screen.
                        navController.navigateUp()
                    }
                }

                is ExecuteCorrectiveActionViewAction.OpenCamera ->
                    navController.navigateToCamera(action.allAvailablePhotosCount)

                is ExecuteCorrectiveActionViewAction.OpenImageViewer -> {
                    // The index of the tapped photo is passed so the viewer opens at that photo.
                    navController.navigateToImageViewer(action.photoIndex)
                }
            }
        }

        // Keyed on Unit, so it is set up once. onPauseOrDispose runs both when the lifecycle
        // pauses and when the effect leaves composition, so ScreenPaused is sent on backgrounding
        // and on leaving the screen.
        LifecycleResumeEffect(Unit) {
            onPauseOrDispose {
                obtainEvent(ExecuteCorrectiveActionViewEvent.ScreenPaused)
            }
        }

        // Photos returned from the camera screen are picked up once and then cleared
        LaunchedEffect(cameraResult.value) {
            if (cameraResult.value != PopReturnResult.EMPTY) {
                // The event carries no photos; only the flag's presence is passed on.
                obtainEvent(ExecuteCorrectiveActionViewEvent.GetPhotosFromCamera)
                backStackEntry.savedStateHandle.remove<PopReturnResult>("CAMERA_PHOTOS")
            }
        }

        // Uses the same pattern as the camera result: a non-EMPTY value sends
        // GetPhotosFromImageViewer, then the key is removed so the same flag is not handled twice.
        LaunchedEffect(imageViewerResult.value) {
            if (imageViewerResult.value != PopReturnResult.EMPTY) {
                obtainEvent(ExecuteCorrectiveActionViewEvent.GetPhotosFromImageViewer)
                backStackEntry.savedStateHandle.remove<PopReturnResult>("IMAGE_VIEWER_PHOTOS")
            }
        }
    }
}

/**
 * Holds no state of its own; everything it shows comes from parameters and every interaction goes
 * out through callbacks.
 */
@Composable
private fun ExecuteCorrectiveActionScreen(
    photosData: PhotosData,
    showResourceSelectionDialog: Boolean,
    message: String,
    isCorrectiveActionSending: Boolean,
    hasError: Boolean,
    onBackClick: () -> Unit,
    onDataChanged: (String) -> Unit,
    onAddPhotoClick: () -> Unit,
    onPhotoClick: (photoIndex: Int) -> Unit,
    onSendClick: () -> Unit,
    onCancelClick: () -> Unit,
    closeDialog: () -> Unit,
    onCameraClick: () -> Unit,
    onPhotoLoadedFromMedia: (List<Uri>) -> Unit,
    onError: (Throwable) -> Unit
) {
    // The loading state follows isCorrectiveActionSending, which is how the screen shows that a
    // send is in progress.
    AppScreen(
        topBarTitle = stringResource(R.string.checklist_edit_execute_corrective_action_top_bar_text),
        onBackClick = onBackClick,
        isScreenLoading = isCorrectiveActionSending,
        columnModifier = Modifier.padding(bottom = 16.dp)
    ) {
        // weight(1f, fill = false) lets the scrolling column take at most the remaining height
        // without stretching to fill it. This keeps the Send and Cancel buttons below it on screen
        // while long content scrolls.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(weight = 1f, fill = false)
                .verticalScroll(state = rememberScrollState())
                .testTag("ExecuteCorrectiveActionScreenTestTags.Root"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(16.dp)
            // The field is disabled during sending, its length is capped at
            // Constants.TEXT_AREA_CHAR_LIMIT, and no focus requester is attached.
            TextFieldAreaView(
                modifier = Modifier.testTag("ExecuteCorrectiveActionScreenTestTags.MessageField"),
                titleResId = R.string.checklist_edit_execute_corrective_action_text_area_title,
                message = message,
                maxCharCount = Constants.TEXT_AREA_CHAR_LIMIT,
                placeholderResId = R.string.checklist_edit_execute_corrective_action_text_area_placeholder,
                hasError = hasError,
                isEnabled = !isCorrectiveActionSending,
                onTextChanged = onDataChanged,
                focusRequester = null
            )
            VerticalSpacer(28.dp)
            Text(
                text = stringResource(R.string.checklist_edit_execute_corrective_action_add_photo_text),
                style = TextStyle(
                    color = GrayFontHint,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            VerticalSpacer(8.dp)
            // Photo interactions are ignored while the action is being sent
            BasicPhotoField(
                title = stringResource(R.string.checklist_edit_create_corrective_action_photo_field_title),
                showResourceSelectionDialog = showResourceSelectionDialog,
                photosData = photosData,
                onPhotoLoaded = onPhotoLoadedFromMedia,
                onError = onError,
                onCameraClick = onCameraClick,
                onPhotoClick = { if (isCorrectiveActionSending) {} else onPhotoClick(it) },
                onAddPhotoClick = { if (isCorrectiveActionSending) {} else onAddPhotoClick() },
                closeDialog = closeDialog
            )
        }
        VerticalSpacer(4.dp)
        // No sending flag is given to this button; the in-progress state is shown through
        // AppScreen's isScreenLoading.
        QCButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ExecuteCorrectiveActionScreenTestTags.SendButton"),
            textId = R.string.logbook_edit_send_form_button,
            onClick = onSendClick
        )
        VerticalSpacer(4.dp)
        // Unlike Send, which fills the width, this button has 16 dp horizontal padding. It sends
        // the same back-or-cancel event as the top bar.
        QCOutlinedButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("ExecuteCorrectiveActionScreenTestTags.CancelButton"),
            textId = R.string.cancel,
            onClick = onCancelClick
        )
    }
}
