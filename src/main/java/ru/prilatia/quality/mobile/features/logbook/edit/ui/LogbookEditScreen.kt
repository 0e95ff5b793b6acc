/*
 * Hosts the logbook edit form in Compose and links it to LogbookEditViewModel, navigation and
 * results returned from other screens. LogbookEditRoute collects the view state, turns view model
 * events into callbacks and passes them to the stateless LogbookEditScreen. It also shows the
 * snackbar, dialogs and bottom sheets that the state asks for. Results from the camera, image
 * viewer and signature screens arrive as flags in the back stack entry's SavedStateHandle and are
 * turned into view model events. Navigation starts only from view actions emitted by the view
 * model. LogbookEditScreen chooses between a read-only notice, a loading placeholder, and the
 * field list with its send and cancel buttons.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.navOptions
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.app.navigation.PopReturnResult
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookAdditions
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStageValues
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.SignatureFieldContainer
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.bottomsheets.AddCommentBottomSheet
import ru.prilatia.quality.mobile.core.ui.bottomsheets.AddPhotoBottomSheet
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.BlueIconView
import ru.prilatia.quality.mobile.core.ui.views.EmptyView
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.camerax.navigation.navigateToCamera
import ru.prilatia.quality.mobile.features.imageviewer.navigateToImageViewer
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.navigateToLogbookEdit
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.LogbookEditViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.BottomSheetType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.signature.navigation.navigateToSignatureScreen
import ru.prilatia.quality.mobile.features.webview.navigation.WebViewDestination
import ru.prilatia.quality.mobile.features.webview.navigation.navigateToWebView
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent

/**
 * Stateful entry point for the destination: it reads returned results from backStackEntry,
 * forwards every UI callback to viewModel as an event, and carries out each LogbookEditViewAction
 * on navController, so no screen below it touches navigation directly.
 */
@Composable
fun LogbookEditRoute(
    navController: NavController,
    viewModel: LogbookEditViewModel = hiltViewModel(),
    backStackEntry: NavBackStackEntry,
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    // Only the key's presence matters here, since the value is compared against
    // PopReturnResult.EMPTY and never read. The event carries no payload, so the view model must
    // load the photos itself.
    val cameraPhotos by backStackEntry.savedStateHandle.getStateFlow(
        "CAMERA_PHOTOS", PopReturnResult.EMPTY
    ).collectAsState()
    // Keyed on the collected value, the effect reruns whenever the camera screen writes a new
    // result. Removing the key right after forwarding means one returned result is handed to the
    // view model once.
    LaunchedEffect(cameraPhotos) {
        if (cameraPhotos != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(LogbookEditViewEvent.GetPhotosFromCamera)
            backStackEntry.savedStateHandle.remove<Any>("CAMERA_PHOTOS")
        }
    }
    // Same consume-once pattern as the camera result, but for changes made in the image viewer.
    val imageViewerPhotos by backStackEntry.savedStateHandle.getStateFlow(
        "IMAGE_VIEWER_PHOTOS", PopReturnResult.EMPTY
    ).collectAsState()
    LaunchedEffect(imageViewerPhotos) {
        if (imageViewerPhotos != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(LogbookEditViewEvent.GetPhotosFromImageViewer)
            backStackEntry.savedStateHandle.remove<Any>("IMAGE_VIEWER_PHOTOS")
        }
    }

    // Same pattern for a drawn signature. The field it belongs to is not passed back here and is
    // not used by this code.
    val signatureImage by backStackEntry.savedStateHandle.getStateFlow(
        "SIGNATURE_IMAGE", PopReturnResult.EMPTY,
    ).collectAsState()
    LaunchedEffect(signatureImage) {
        if (signatureImage != PopReturnResult.EMPTY) {
            viewModel.obtainEvent(LogbookEditViewEvent.GetSignatureImage)
            backStackEntry.savedStateHandle.remove<Any>("SIGNATURE_IMAGE")
        }
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates made during a trip to the camera are seen on return.
    val viewState by viewModel.viewStates().collectAsStateWithLifecycle()
    // Each callback below posts one event to the view model. Constructor references become
    // callbacks that take the event's parameters, and object events become callbacks with no
    // parameters.
    val onSendFormClick = viewModel.rememberEvent(LogbookEditViewEvent::OnSendLogbookFormClicked)
    val onDismissDialogClick = viewModel.rememberEvent(LogbookEditViewEvent::OnDismissDialogClicked)
    val onLeaveScreenConfirm = viewModel.rememberEvent(LogbookEditViewEvent.OnLeaveScreenConfirmed)
    val onSendForm = viewModel.rememberEvent(LogbookEditViewEvent.OnFormSent)
    val onCancelClick = viewModel.rememberEvent(LogbookEditViewEvent.OnCancelClicked)
    val onViewLogbook = viewModel.rememberEvent(LogbookEditViewEvent.OnLogbookViewClicked)
    // The argument order differs between the screen and the event. The screen calls (uris,
    // fieldId, from), and the lambda builds OnPhotoLoaded(fieldId, uris, from).
    val onPhotoLoaded = viewModel.rememberEvent { uris: List<Uri>, fieldId: String, from: PhotoAddedFrom ->
        LogbookEditViewEvent.OnPhotoLoaded(fieldId, uris, from)
    }
    val onCameraClick = viewModel.rememberEvent(LogbookEditViewEvent::OnCameraClicked)
    val onAddPhotoClick = viewModel.rememberEvent(LogbookEditViewEvent::OnAddPhotoClicked)
    val onPhotoClick = viewModel.rememberEvent(LogbookEditViewEvent::OnPhotoClicked)
    val onReloadPhotoClick = viewModel.rememberEvent(LogbookEditViewEvent::OnReloadPhotoClicked)
    val onAddSignatureClick = viewModel.rememberEvent(LogbookEditViewEvent::OnAddSignatureClicked)
    val onSignatureClick = viewModel.rememberEvent(LogbookEditViewEvent::OnSignatureClicked)
    val onCommentTextChanged = viewModel.rememberEvent(LogbookEditViewEvent::OnCommentTextChanged)
    val onSaveCommentClick = viewModel.rememberEvent(LogbookEditViewEvent.OnSaveCommentClicked)
    val onDeleteCommentClick = viewModel.rememberEvent(LogbookEditViewEvent.OnDeleteCommentDataClicked)
    val onCommentClick = viewModel.rememberEvent(LogbookEditViewEvent::OnCommentClicked)
    val onAddPhotoAdditionClick = viewModel.rememberEvent(LogbookEditViewEvent::OnAddPhotoAdditionClicked)
    val onDeleteAdditionalPhotosClick = viewModel.rememberEvent(LogbookEditViewEvent.OnDeleteAdditionalPhotosClicked)
    val onSavePhotoAdditionsClick = viewModel.rememberEvent(LogbookEditViewEvent.OnSavePhotoAdditionsClicked)
    val onDismissBottomSheet = viewModel.rememberEvent(LogbookEditViewEvent.OnDismissBottomSheet)
    val onFieldFocusChanged = viewModel.rememberEvent(LogbookEditViewEvent::OnFieldFocusChanged)
    val onValidationFailed = viewModel.rememberEvent(LogbookEditViewEvent.OnValidationFailed)
    val onFieldUpdate = viewModel.rememberEvent(LogbookEditViewEvent::OnFieldUpdate)

    // The screen receives only state and callbacks. onError goes straight to viewModel.onError
    // instead of through an event.
    LogbookEditScreen(
        viewState = viewState,
        onUpdateField = onFieldUpdate,
        onViewLogbook = onViewLogbook,
        onPhotoLoaded = onPhotoLoaded,
        onCancelClick = onCancelClick,
        onSendFormClick = onSendFormClick,
        onError = viewModel::onError,
        onLeaveScreenConfirm = onLeaveScreenConfirm,
        onCameraClick = onCameraClick,
        onPhotoClick = onPhotoClick,
        onAddPhotoClicked = onAddPhotoClick,
        onReloadPhotoClicked = onReloadPhotoClick,
        onAddSignatureClick = onAddSignatureClick,
        onSignatureClick = onSignatureClick,
        onValidationFailed = onValidationFailed,
        onFocusChanged = onFieldFocusChanged,
        onCommentClick = onCommentClick,
        onAddPhotoAdditionClick = onAddPhotoAdditionClick,
    )
    // A snackbar is composed only while snackBarState is non-null, and its error text is handed to
    // the host's onShowSnackbar.
    viewState.snackBarState?.let { SnackBarView(error = it.error, onShowSnackbar = onShowSnackbar) }
    // Dialogs are driven by the same viewState. Leaving and sending are confirmed here through
    // onLeaveScreenConfirm and onSendForm, which differ from the buttons' onCancelClick and
    // onSendFormClick.
    LogbookEditScreenDialogs(
        viewState,
        onLeaveScreenConfirm,
        onSendForm,
        onDismissDialogClick,
    )
    // System back posts the same OnCancelClicked event as the Cancel button, so leaving the screen
    // always goes through the view model instead of popping directly.
    BackHandler { onCancelClick() }

    // At most one bottom sheet is shown, chosen by bottomSheetType. A null type shows none.
    viewState.bottomSheetType?.let {
        when(it) {
            BottomSheetType.ADD_COMMENT -> {
                // Comment text and read-only mode come from commentData, and every edit is sent as
                // OnCommentTextChanged, so the sheet keeps no text of its own.
                AddCommentBottomSheet(
                    comment = viewState.commentData.commentText,
                    readOnly = viewState.commentData.readOnly,
                    onCommentTextChanged = onCommentTextChanged,
                    onSaveClick = onSaveCommentClick,
                    onDeleteClick = onDeleteCommentClick,
                    onDismiss = onDismissBottomSheet,
                )
            }
            BottomSheetType.ADD_PHOTO -> {
                // Every photo callback here binds additionalPhotosData.fieldId and
                // PhotoAddedFrom.ADDITIONAL_PHOTO. That lets the view model tell these photos
                // apart from photos attached to a field through LogbookFieldsView, which use
                // LOGBOOK_FIELD. A null error from the sheet is dropped before it reaches
                // onAddPhotoModalError.
                AddPhotoBottomSheet(
                    photosData = viewState.additionalPhotosData.photosData,
                    readOnly = viewState.additionalPhotosData.readOnly,
                    error = viewState.addAdditionalPhotoError,
                    onDeleteClick = onDeleteAdditionalPhotosClick,
                    onSaveClick = onSavePhotoAdditionsClick,
                    onDismiss = onDismissBottomSheet,
                    onPhotoClick = { index -> onPhotoClick(viewState.additionalPhotosData.fieldId, index, PhotoAddedFrom.ADDITIONAL_PHOTO) },
                    onCameraClick = { onCameraClick(viewState.additionalPhotosData.fieldId, PhotoAddedFrom.ADDITIONAL_PHOTO) },
                    onError = { it?.let(viewModel::onAddPhotoModalError) },
                    onPhotoLoaded = { onPhotoLoaded(it, viewState.additionalPhotosData.fieldId, PhotoAddedFrom.ADDITIONAL_PHOTO) },
                    onAddPhotoClick = { onAddPhotoClick(viewState.additionalPhotosData.fieldId, PhotoAddedFrom.ADDITIONAL_PHOTO) },
                    onReloadPhotoClicked = { onReloadPhotoClick(viewState.additionalPhotosData.fieldId, it, PhotoAddedFrom.ADDITIONAL_PHOTO) },
                )
            }
        }
    }
    // Sent on every resume, including returns from the camera, image viewer, signature and web
    // view screens; ScreenPaused is sent on pause and when the screen leaves composition.
    LifecycleResumeEffect(Unit) {
        // LifecycleResumeEffect requires the block to end with an onPauseOrDispose result, which
        // LogbookEditPauseOrDisposeEffect supplies, so that call must stay last.
        viewModel.obtainEvent(LogbookEditViewEvent.ScreenResumed)
        LogbookEditPauseOrDisposeEffect(this, viewModel)
    }

    // Starts as null so no navigation runs before the first action arrives. An action equal to the
    // previous one does not restart the LaunchedEffect keyed on it.
    val action by viewModel.viewActions().collectAsStateWithLifecycle(null)
    LaunchedEffect(action) { action?.let {
        // For every non-null action, ActionInvoked is posted before the navigation call runs.
        viewModel.obtainEvent(LogbookEditViewEvent.ActionInvoked)
        when(it) {
            // navigateUp pops this entry, so the results in its SavedStateHandle are no longer
            // observed.
            LogbookEditViewAction.Back -> { navController.navigateUp() }
            is LogbookEditViewAction.OpenCamera -> { navController.navigateToCamera(it.allAvailablePhotosCount) }
            is LogbookEditViewAction.OpenWebView -> {
                navController.navigateToWebView(
                    type = WebViewDestination.LOGBOOK_VIEW,
                    appBarTitle = it.appBarTitle,
                    logbookId = it.logbookId,
                )
            }
            is LogbookEditViewAction.ReopenScreen -> {
                // The destination id is read when navOptions is built. If currentDestination is
                // null, no popUpTo is set and the new edit screen is pushed on top of this one.
                navController.navigateToLogbookEdit(
                    allowUpdate = it.allowLogbookUpdate,
                    logbookId = it.logbookId,
                    autofillGroupId = it.autofillGroupId,
                    navOptions = navOptions {
                        // Replace the current edit screen instead of stacking a new one on top
                        navController.currentDestination?.id?.let { destinationId ->
                            popUpTo(destinationId) { inclusive = true }
                        }
                    },
                )
            }
            is LogbookEditViewAction.OpenImageViewer -> {
                // Only the clicked index and the read-only flag are passed. Changed photos come
                // back through IMAGE_VIEWER_PHOTOS.
                navController.navigateToImageViewer(
                    clickedImageIndex = it.currentPhotoIndex,
                    onlyRead = it.onlyRead,
                )
            }
            is LogbookEditViewAction.OpenSignatureScreen -> {
                // The drawn image comes back through SIGNATURE_IMAGE, and LogbookFieldsView
                // scrolls back to the field whose signature screen was opened.
                navController.navigateToSignatureScreen(
                    fieldId = it.fieldId,
                    readOnly = it.readOnly,
                )
            }
        }
    } }
}

/**
 * Small right-aligned button that opens the logbook view. The caller disables it while the screen
 * is loading.
 */
@Composable
fun ShowLogbookView(modifier: Modifier = Modifier, isEnabled: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        contentPadding = PaddingValues(8.dp, 4.dp),
        shape = RoundedCornerShape(8.dp),
        modifier = modifier,
        enabled = isEnabled,
        content = {
            Text(
                text = stringResource(R.string.logbook_edit_view_logbook_button),
                style = TextStyle(color = White, fontSize = 14.sp, fontWeight = FontWeight.Medium),
            )
        }
    )
}

/**
 * Stateless layout of the edit screen. The view-logbook button is drawn above every branch. Then
 * it shows either the read-only notice, an empty weighted spacer while loading, or the field list
 * followed by the bottom buttons.
 */
@Composable
fun LogbookEditScreen(
    viewState: LogbookEditViewState,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onViewLogbook: () -> Unit,
    onPhotoLoaded: (List<Uri>, String, PhotoAddedFrom) -> Unit,
    onCancelClick: () -> Unit,
    onSendFormClick: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
    onLeaveScreenConfirm: () -> Unit,
    onCameraClick: (String, PhotoAddedFrom) -> Unit,
    onPhotoClick: (String, Int, PhotoAddedFrom) -> Unit,
    onAddPhotoClicked: (String, PhotoAddedFrom) -> Unit,
    onReloadPhotoClicked: (String, String, PhotoAddedFrom) -> Unit,
    onAddSignatureClick: (String) -> Unit,
    onSignatureClick: (String, Boolean) -> Unit,
    onValidationFailed: () -> Unit,
    onFocusChanged: (FieldsEditForm.Field, Boolean) -> Unit,
    onCommentClick: (String?, Boolean) -> Unit,
    onAddPhotoAdditionClick: (String?, Boolean) -> Unit,
) {
    // Wrapping the field list as a StableList lets LogbookFieldsView receive it in the StableList
    // form its parameter requires.
    val fields = rememberStableList(viewState.form.fields)
    AppScreen(
        columnModifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        isScreenLoading = viewState.isLoading,
        testTag = "LogbookEditScreenTestTags.Root",
        boxContentAlignment = Alignment.Center,
    ) {
        if (viewState.showButtonWithLogbookView)
            ShowLogbookView(
                modifier = Modifier.align(Alignment.End).testTag("LogbookEditScreenTestTags.ViewLogbookButton"),
                isEnabled = viewState.isLoading.not(),
                onClick = onViewLogbook,
            )

        // In read-only mode, Cancel calls onLeaveScreenConfirm directly, so it leaves without the
        // OnCancelClicked step that the normal Cancel button and system back go through.
        if (viewState.showOnlyReadLogbookView) {
            OnlyReadLogbookView(onCancelClick = onLeaveScreenConfirm)
        } else {
            // weight(1f) makes the spacer take all remaining column height, so nothing else is
            // laid out under it while loading.
            if (viewState.isLoading) { Spacer(Modifier.fillMaxSize().weight(1f)) }
            else {
                if (viewState.showLogbookPreFilled) {
                    // The notice text depends only on hasStages. A form with stages gets the
                    // stage-specific wording, and any other form gets the general prefilled text.
                    val prefilledString = when {
                        viewState.hasStages -> stringResource(R.string.logbook_edit_logbook_stage_prefilled)
                        else -> stringResource(R.string.logbook_edit_logbook_prefilled)
                    }
                    VerticalSpacer(height = 20.dp)
                    Text(
                        text = prefilledString,
                        style = TextStyle(color = GrayFont, fontSize = 17.sp),
                    )
                    VerticalSpacer(height = 8.dp)
                }
                // Photo and signature containers are kept as lists here and matched to each field
                // by fieldId inside the list items.
                val photos = viewState.loadedPhotosState.photosFieldContainers
                val signatures = viewState.loadedSignaturesState.signatureFieldContainers
                val firstFieldIdWithError = viewState.firstFieldIdWithError
                val isValidationTriggered = viewState.isValidationTriggered

                val additions = viewState.form.additions
                val fieldToStageAdditionsDataMap = viewState.form.fieldToStageAdditionsDataMap

                // Each wrapper fixes the source to LOGBOOK_FIELD for photos attached directly to a
                // field. remember keyed on the incoming callback keeps the same lambda instance
                // across recompositions until that callback changes.
                val onPhotoLoadedWrapped: (List<Uri>, String) -> Unit =
                    remember(onPhotoLoaded) { { uris, fieldId ->
                        onPhotoLoaded(uris, fieldId, PhotoAddedFrom.LOGBOOK_FIELD)
                    } }
                val onCameraClickWrapped: (String) -> Unit =
                    remember(onCameraClick) { { fieldId -> onCameraClick(fieldId, PhotoAddedFrom.LOGBOOK_FIELD) } }
                val onPhotoClickWrapped: (String, Int) -> Unit =
                    remember(onPhotoClick) { { fieldId, index -> onPhotoClick(fieldId, index, PhotoAddedFrom.LOGBOOK_FIELD) } }
                val onAddPhotoClickWrapped: (String) -> Unit =
                    remember(onAddPhotoClicked) { { fieldId -> onAddPhotoClicked(fieldId, PhotoAddedFrom.LOGBOOK_FIELD) } }
                // This wrapper adds nothing. It passes the source through unchanged, so the field
                // item decides which PhotoAddedFrom to report.
                val onReloadPhotoClickWrapped: (String, String, PhotoAddedFrom) -> Unit =
                    remember(onReloadPhotoClicked) { { fieldId, photoId, from -> onReloadPhotoClicked(fieldId, photoId, from) } }

                LogbookFieldsView(
                    photos = photos,
                    signatures = signatures,
                    fields = fields,
                    additions = additions,
                    fieldToStageAdditionsDataMap = fieldToStageAdditionsDataMap,
                    firstFieldIdError = firstFieldIdWithError,
                    isValidationTriggered = isValidationTriggered,
                    onUpdateField = onUpdateField,
                    onPhotoLoaded = onPhotoLoadedWrapped,
                    onError = onError,
                    onCommentClick = onCommentClick,
                    onAddPhotoAdditionClick = onAddPhotoAdditionClick,
                    onCameraClick = onCameraClickWrapped,
                    onPhotoClick = onPhotoClickWrapped,
                    onAddPhotoClicked = onAddPhotoClickWrapped,
                    onReloadPhotoClicked = onReloadPhotoClickWrapped,
                    onValidationFailed = onValidationFailed,
                    onFocusChanged = onFocusChanged,
                    onAddSignatureClick = onAddSignatureClick,
                    onSignatureClick = onSignatureClick,
                )
                VerticalSpacer(height = 12.dp)
                // The second send button depends on incompleteEntryState, and both send buttons
                // are blocked while any photo is still uploading.
                BottomButtonsPanelView(
                    isLoading = viewState.isLoading,
                    isPhotoSending = viewState.loadedPhotosState.isOneOfPhotoSending,
                    entryType = viewState.incompleteEntryState.entryType,
                    userCanFillFirstStage = viewState.incompleteEntryState.userCanFillFirstStage,
                    isIncompleteEntry = viewState.incompleteEntryState.isIncompleteEntry,
                    onSendFormClick = onSendFormClick,
                    onCancelClick = onCancelClick,
                )
                VerticalSpacer(height = 8.dp)
            }
        }
    }
}

/**
 * Renders the editable fields as a lazy list with one item per field, plus an optional trailing
 * row for form-level comment and photos. It also scrolls to the first invalid field after
 * validation, and back to the field whose signature screen was opened.
 */
@Composable
private fun ColumnScope.LogbookFieldsView(
    photos: List<PhotosFieldContainer>,
    signatures: List<SignatureFieldContainer>,
    fields: StableList<FieldsEditForm.Field>,
    additions: LogbookAdditions,
    fieldToStageAdditionsDataMap: Map<String, LogbookFillStageValues>,
    firstFieldIdError: String?,
    isValidationTriggered: Boolean,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onPhotoLoaded: (List<Uri>, String) -> Unit,
    onError: (Throwable) -> Unit,
    onCommentClick: (String?, Boolean) -> Unit,
    onAddPhotoAdditionClick: (String?, Boolean) -> Unit,
    onCameraClick: (String) -> Unit,
    onPhotoClick: (String, Int) -> Unit,
    onAddPhotoClicked: (String) -> Unit,
    onReloadPhotoClicked: (String, String, PhotoAddedFrom) -> Unit,
    onValidationFailed: () -> Unit,
    onFocusChanged: (FieldsEditForm.Field, Boolean) -> Unit,
    onAddSignatureClick: (String) -> Unit,
    onSignatureClick: (String, Boolean) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // One FocusRequester per field position, rebuilt whenever the fields list changes. Each
    // FieldItem gets the whole list plus its index, so it can address its neighbours.
    val focusRequesters = remember(fields) { List(fields.size) { FocusRequester() } }
    val scrollState = rememberLazyListState()

    // The effect runs only when isValidationTriggered changes value, and firstFieldIdError is read
    // as it was at that moment. Example: fields with ids a, b, c and firstFieldIdError c give
    // index 2. Because fields are the first items in the LazyColumn, item 2 is field c.
    // onValidationFailed is called even when the id matches no field and no scroll happens.
    LaunchedEffect(isValidationTriggered) {
        if (isValidationTriggered && firstFieldIdError != null) {
            // Focus is cleared first, so the soft keyboard or an active text field does not hold
            // the old position while the list animates.
            focusManager.clearFocus()
            val indexFieldToScroll = fields.indexOfFirst { it.structure.id == firstFieldIdError }
            if (indexFieldToScroll != -1) {
                scrollState.animateScrollToItem(index = indexFieldToScroll)
            }
            onValidationFailed()
        }
    }

    // Plain remember, so the id is lost if the composition is recreated. The scroll effect runs
    // only when the id changes, so opening the same field's signature twice in a row does not
    // scroll again.
    val signatureOpenedSectionId = remember { mutableStateOf<String?>(null) }
    // Scroll back to the section whose signature screen was opened
    LaunchedEffect(signatureOpenedSectionId.value) {
        if (null != signatureOpenedSectionId.value) {
            val indexFieldToScroll = fields.indexOfFirst { it.structure.id == signatureOpenedSectionId.value }
            if (indexFieldToScroll != -1) {
                scrollState.animateScrollToItem(index = indexFieldToScroll)
            }
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .weight(1f)
            .testTag("LogbookEditScreenTestTags.FieldsListView"),
        state = scrollState,
        contentPadding = PaddingValues(top = 8.dp),
    ) {
        // The field id is the item key, and LazyColumn requires keys to be unique, so two fields
        // with the same structure.id would fail at layout. Prefill data, photo and signature
        // containers are all looked up by that same id, and a missing entry becomes null.
        itemsIndexed(items = fields, key = { _, field -> field.structure.id }) { i, field ->
            FieldItem(
                modifier = Modifier.padding(bottom = 8.dp),
                prefillComment = fieldToStageAdditionsDataMap[field.structure.id]?.comment,
                prefillPhotos = fieldToStageAdditionsDataMap[field.structure.id]?.photos,
                photosFieldContainer = photos.find { it.fieldId == field.structure.id },
                signatureFieldContainer = signatures.find { it.fieldId == field.structure.id },
                field = field,
                index = i,
                focusRequesters = focusRequesters,
                focusManager = focusManager,
                readOnly = field.structure.isDisabled,
                onUpdateField = onUpdateField,
                onPhotoLoaded = onPhotoLoaded,
                onError = onError,
                onCommentClick = onCommentClick,
                onAddPhotoAdditionClick = onAddPhotoAdditionClick,
                onCameraClick = onCameraClick,
                onPhotoClick = onPhotoClick,
                onAddPhotoClicked = onAddPhotoClicked,
                onReloadPhotoClicked = onReloadPhotoClicked,
                onFocusChanged = onFocusChanged,
                onAddSignatureClick = { fieldId ->
                    signatureOpenedSectionId.value = fieldId
                    onAddSignatureClick(fieldId)
                },
                onSignatureClick = { fieldId, readOnly ->
                    signatureOpenedSectionId.value = fieldId
                    onSignatureClick(fieldId, readOnly)
                },
            )
        }
        // The trailing row appears only if at least one field is editable. If every field is
        // disabled, no form-level comment or photo buttons are shown.
        if (fields.any { it.structure.isDisabled.not() }) {
            item {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null field id with readOnly false is passed here, which marks the comment
                    // as belonging to the whole form rather than to one field. The icon counts as
                    // filled when the comment is not null and not blank.
                    BlueIconView(
                        iconResId = R.drawable.ic_comment_24,
                        isDataAdded = additions.comment.isNullOrBlank().not(),
                        modifier = Modifier.testTag("LogbookEditScreenTestTags.CommentIconButton"),
                        onClick = { onCommentClick(null, false) },
                    )

                    HorizontalSpacer(width = 4.dp)
                    // Same null-field call for form-level photos. The icon counts as filled as
                    // soon as additionalPhotosIdsMap has any entry.
                    BlueIconView(
                        iconResId = R.drawable.ic_photo_24,
                        isDataAdded = additions.additionalPhotosIdsMap.isEmpty().not(),
                        modifier = Modifier.testTag("LogbookEditScreenTestTags.AddPhotoIconButton"),
                        onClick = { onAddPhotoAdditionClick(null, false) },
                    )

                    HorizontalSpacer(width = 4.dp)
                }

                VerticalSpacer(8.dp)
            }
        }
    }
}

/**
 * Column of bottom actions: send, optional send-and-repeat, and cancel. The boolean passed to
 * onSendFormClick tells the two send actions apart.
 */
@Composable
private fun BottomButtonsPanelView(
    isLoading: Boolean,
    isPhotoSending: Boolean,
    entryType: TaskEntryType?,
    userCanFillFirstStage: Boolean,
    isIncompleteEntry: Boolean,
    onSendFormClick: (Boolean) -> Unit,
    onCancelClick: () -> Unit,
) {
    // SIGNATURE entries get the signing wording. A null or any other entry type gets the send
    // wording.
    val sendButtonText = when(entryType){
        TaskEntryType.SIGNATURE -> stringResource(R.string.logbook_edit_signing_form_button)
        else -> stringResource(R.string.logbook_edit_send_form_button)
    }
    // Sends with false. The button is enabled only when the screen is not loading and no photo is
    // uploading; for example, isPhotoSending true disables both send buttons, while Cancel stays
    // enabled.
    Button(
        onClick = { onSendFormClick.invoke(false) },
        modifier = Modifier.fillMaxWidth().testTag("LogbookEditScreenTestTags.SendButton"),
        enabled = isLoading.not() && isPhotoSending.not(),
        shape = RoundedCornerShape(8.dp),
        content = { Text(text = sendButtonText, style = TextStyle(color = White, fontSize = 16.sp)) }
    )
    // Send-and-repeat is hidden in exactly one case: the user cannot fill the first stage and the
    // entry is incomplete. For example, userCanFillFirstStage false with isIncompleteEntry true
    // hides it, and every other combination shows it.
    if (userCanFillFirstStage.not() && isIncompleteEntry) {

    } else {
        val sendAndRepeatText = when (entryType) {
            TaskEntryType.SIGNATURE -> stringResource(R.string.logbook_edit_signature_form_and_repeat_button)
            else -> stringResource(R.string.logbook_edit_send_form_and_repeat_button)
        }
        // Sends with true, under the same enablement rule as the plain send button.
        Button(
            onClick = { onSendFormClick.invoke(true) },
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp).testTag("LogbookEditScreenTestTags.SendAndRepeatButton"),
            enabled = isLoading.not() && isPhotoSending.not(),
            shape = RoundedCornerShape(8.dp),
            content = { Text(sendAndRepeatText, style = TextStyle(color = White, fontSize = 16.sp)) }
        )
    }

    // Cancel has no enabled condition, so it works during loading and photo upload.
    Button(
        onClick = onCancelClick,
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp).testTag("LogbookEditScreenTestTags.CancelButton"),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = White),
        border = BorderStroke(1.dp, Color.Black),
        content = { Text(text = stringResource(id = R.string.logbook_edit_cancel_button)) }
    )
}

/**
 * Full-height notice for a logbook that can only be read, with a single outlined Cancel button
 * below it.
 */
@Composable
fun OnlyReadLogbookView(onCancelClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EmptyView(textId = R.string.logbook_for_read_text)
        Button(
            onClick = onCancelClick,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = White),
            border = BorderStroke(1.dp, Color.Black),
            content = { Text(text = stringResource(id = R.string.logbook_edit_cancel_button)) }
        )
    }
}
