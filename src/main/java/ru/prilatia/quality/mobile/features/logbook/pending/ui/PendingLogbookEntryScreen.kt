/*
 * Shows a logbook entry that is still pending, in read-only form, and turns the user's taps into
 * events for PendingLogbookEntryViewModel. PendingLogbookEntryRoute collects the view model's
 * state and renders PendingLogbookEntryScreen. On top of it, the route draws the
 * delete-confirmation dialog, a bottom sheet and a snackbar, each chosen from that same state.
 * One-shot view actions come from a separate flow; the route acknowledges each with ActionInvoked
 * and then carries it out as navigation or a share intent. PendingLogbookEntryScreen is stateless:
 * it draws the form's fields sorted by position, with every edit callback doing nothing, plus the
 * addition icons and the action buttons.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.ui

import android.content.Intent
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.theme.Black as black
import ru.prilatia.quality.mobile.core.ui.bottomsheets.AddCommentBottomSheet
import ru.prilatia.quality.mobile.core.ui.bottomsheets.AddPhotoBottomSheet
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.BlueIconView
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.core.ui.views.textfields.SetTimerFields
import ru.prilatia.quality.mobile.features.imageviewer.navigateToImageViewer
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.BooleanField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.DatetimeField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.DoubleField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.FormulaField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.IntegerField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.ListField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.PhotoField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.SignatureField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.TextField
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.PendingLogbookEntryViewModel
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.BottomSheetType
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewAction.GoBack
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewAction.OpenImageViewer
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewAction.OpenPhotoSharing
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewAction.OpenSignatureScreen
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.ActionInvoked
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.OnAddPhotoAdditionClicked
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.OnAdditionPhotoClicked
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.OnCancelClicked
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.OnCancelDeletionClicked
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.OnCommentClick
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.OnConfirmDeletionClicked
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.OnDeleteClicked
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.OnDismissBottomSheet
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.OnPhotoClicked
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.OnSharePhotoClicked
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewEvent.OnSignatureClicked
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.models.PendingLogbookEntryViewState
import ru.prilatia.quality.mobile.features.signature.navigation.navigateToSignatureScreen

private const val TAG = "PendingLogbookEntryScreen"

/**
 * Stateful entry point: it owns the view model (hiltViewModel by default, or one passed in for
 * tests), turns state into UI and turns user taps into view model events. Every interaction goes
 * through obtainEvent, so the view model alone decides what changes next.
 */
@Composable
fun PendingLogbookEntryRoute(
    navController: NavController,
    onShowSnackbar: suspend (message: String, actionLabel: String?) -> Boolean,
    model: PendingLogbookEntryViewModel = hiltViewModel(),
) {
    // The state is collected only while the lifecycle is at least STARTED. It is read through
    // viewState.value several times in this function, so each recomposition works from one
    // snapshot.
    val viewState = model.viewStates().collectAsStateWithLifecycle()
    // The context is captured during composition because LocalContext cannot be read inside the
    // LaunchedEffect coroutine, where startActivity needs it.
    val context = LocalContext.current
    // The screen receives only lambdas that forward view model events, so it stays free of
    // navigation and view model references.
    PendingLogbookEntryScreen(
        viewState = viewState.value,
        onSharePhotoClick = { model.obtainEvent(OnSharePhotoClicked) },
        onDeleteEntryClick = { model.obtainEvent(OnDeleteClicked) },
        onCancelClick = { model.obtainEvent(OnCancelClicked) },
        onPhotoClicked = { fieldId, photoIndex ->
            model.obtainEvent(
                OnPhotoClicked(
                    fieldId = fieldId,
                    photoIndex = photoIndex,
                )
            )
        },
        onSignatureClick = { fieldId ->
            model.obtainEvent(OnSignatureClicked(fieldId = fieldId))
        },
        onAddPhotoAdditionClick = { model.obtainEvent(OnAddPhotoAdditionClicked) },
        onCommentClick = { model.obtainEvent(OnCommentClick) }
    )

    // The dialog stays on screen for as long as the state flag is true. Whether it closes after a
    // confirm or dismiss depends on how the view model handles OnConfirmDeletionClicked and
    // OnCancelDeletionClicked.
    if (viewState.value.showConfirmDeletionDialog) {
        TwoButtonDialog(
            title = stringResource(R.string.logbook_pending_delete_confirm_title),
            text = stringResource(R.string.logbook_pending_delete_confirm),
            confirmButtonText = stringResource(R.string.yes),
            onConfirm = { model.obtainEvent(OnConfirmDeletionClicked) },
            onDismiss = { model.obtainEvent(OnCancelDeletionClicked) },
            testTag = "PendingLogbookEntryScreenTestTags.DeleteConfirmDialogRoot",
            confirmButtonTestTag = "PendingLogbookEntryScreenTestTags.DeleteConfirmDialogConfirmButton",
            dismissButtonTestTag = "PendingLogbookEntryScreenTestTags.DeleteConfirmDialogDismissButton",
        )
    }

    // bottomSheetType is a single nullable value, so at most one sheet is shown at a time, and
    // null shows none.
    viewState.value.bottomSheetType?.let { bottomSheetType ->
        when (bottomSheetType) {
            BottomSheetType.ADD_PHOTO -> {
                // Read-only sheet: only viewing and dismissing are wired up
                AddPhotoBottomSheet(
                    photosData = viewState.value.additionalPhotosData,
                    readOnly = true,
                    onDeleteClick = {},
                    onSaveClick = {},
                    onDismiss = { model.obtainEvent(OnDismissBottomSheet) },
                    onPhotoClick = { model.obtainEvent(OnAdditionPhotoClicked(it)) },
                    onCameraClick = {},
                    onError = {},
                    onPhotoLoaded = {},
                    onAddPhotoClick = {},
                    onReloadPhotoClicked = {},
                )
            }
            // The comment is shown read-only: text changes, save and delete are no-ops, and only
            // dismissal reaches the view model.
            BottomSheetType.ADD_COMMENT -> {
                AddCommentBottomSheet(
                    comment = viewState.value.comment,
                    readOnly = true,
                    onCommentTextChanged = {},
                    onDeleteClick = {},
                    onSaveClick = {},
                    onDismiss = { model.obtainEvent(OnDismissBottomSheet) },
                )
            }
        }
    }

    // A snackbar is rendered only while snackBarState is non-null. Showing the message and its
    // optional action label is left to the onShowSnackbar callback supplied by the caller.
    viewState.value.snackBarState?.let {
        SnackBarView(
            error = it.error,
            onShowSnackbar = onShowSnackbar,
        )
    }

    // initialValue = null means the first composition has no action, and the effect below returns
    // early instead of handling anything.
    val viewActions = model.viewActions().collectAsStateWithLifecycle(initialValue = null)
    // The effect is keyed on the current action, so it restarts and runs its body each time a
    // different action value arrives.
    LaunchedEffect(viewActions.value) {
        val viewAction = viewActions.value ?: return@LaunchedEffect
        // The action is reported as handled before it is performed, so the view model learns of it
        // even if the navigation or intent that follows leaves the screen.
        model.obtainEvent(ActionInvoked)
        when (viewAction) {
            is OpenPhotoSharing -> {
                // Builds a multi-item send intent so the user can share several photo URIs at once
                // through any app that accepts JPEG images.
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND_MULTIPLE
                    // The cast requires imagesUrisList to be an ArrayList at runtime. Any other
                    // List implementation would throw a ClassCastException here.
                    putParcelableArrayListExtra(
                        Intent.EXTRA_STREAM,
                        viewAction.imagesUrisList as ArrayList<out Parcelable>
                    )
                    type = "image/jpeg"
                }
                // Wrapping the intent in a chooser with a null title always shows the system
                // picker rather than a remembered default app.
                context.startActivity(Intent.createChooser(intent, null))
            }

            is OpenImageViewer -> {
                // The image viewer opens at the tapped index and with onlyRead = true, matching
                // the read-only nature of a pending entry.
                navController.navigateToImageViewer(
                    clickedImageIndex = viewAction.currentPhotoIndex,
                    onlyRead = true,
                )
            }

            is OpenSignatureScreen -> {
                // The signature for the given field is opened read-only, so it can be viewed but
                // not redrawn.
                navController.navigateToSignatureScreen(
                    fieldId = viewAction.fieldId,
                    readOnly = true,
                )
            }

            // GoBack pops this destination through navigateUp rather than navigating to a fixed
            // route.
            GoBack -> navController.navigateUp()
        }
    }
}

/**
 * Stateless renderer: everything it shows comes from viewState, and every user intent leaves
 * through the callbacks, which keeps it previewable and testable without a view model.
 */
@Composable
fun PendingLogbookEntryScreen(
    viewState: PendingLogbookEntryViewState,
    onSharePhotoClick: () -> Unit,
    onDeleteEntryClick: () -> Unit,
    onCancelClick: () -> Unit,
    onPhotoClicked: (fieldId: String, photoIndex: Int) -> Unit,
    onSignatureClick: (String) -> Unit,
    onAddPhotoAdditionClick: () -> Unit,
    onCommentClick: () -> Unit
) {
    val logbookEntryForm = viewState.logbookEntryForm
    // The field list goes through rememberStableList before being iterated below.
    val fields = rememberStableList(viewState.logbookEntryForm.fields)
    // AppScreen receives the loading flag, the root test tag and the padding. The content lambda
    // is a column scope, which is what lets weight and align be used below.
    AppScreen(
        testTag = "PendingLogbookEntryScreenTestTags.Root",
        isScreenLoading = viewState.isLoading,
        columnModifier = Modifier.padding(16.dp),
        boxContentAlignment = Alignment.Center,
    ) {
        Text(
            text = logbookEntryForm.title,
            style = TextStyle(
                color = black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
            ),
        )

        Spacer(Modifier.height(16.dp))

        // weight(1f) makes this scrolling column take the height left after the title and buttons,
        // so the buttons stay pinned at the bottom while long forms scroll. The list is sorted by
        // structure.position on every recomposition; for example, positions 3, 1, 2 render in the
        // order 1, 2, 3.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // The entry is pending, so every field is shown read-only and edit callbacks do nothing
            fields.sortedBy { it.structure.position }.forEach { logbookField ->
                when (logbookField) {
                    is FieldsEditForm.BooleanField -> {
                        BooleanField(
                            field = logbookField,
                            requester = null,
                            onUpdateField = {},
                        )
                    }

                    is FieldsEditForm.DoubleField -> {
                        DoubleField(
                            field = logbookField,
                            focusManager = null,
                            focusRequester = null,
                            onUpdateField = {},
                        )
                    }

                    is FieldsEditForm.IntegerField -> {
                        IntegerField(
                            field = logbookField,
                            focusManager = null,
                            focusRequester = null,
                            onUpdateField = {},
                        )
                    }

                    is FieldsEditForm.TextField -> {
                        TextField(
                            field = logbookField,
                            focusRequester = null,
                            onUpdateField = {},
                        )
                    }

                    is FieldsEditForm.ListField -> {
                        ListField(
                            field = logbookField,
                            focusManager = null,
                            focusRequester = null,
                            onUpdateField = {},
                        )
                    }

                    is FieldsEditForm.PhotoField -> {
                        // The photo container is matched by field id. If no container has this
                        // field's id, null is passed and PhotoField is left to handle the missing
                        // photo data. Only photo taps are forwarded, together with the field id
                        // and photo index.
                        PhotoField(
                            container = viewState.photosFieldContainers.firstOrNull { photoContainer ->
                                photoContainer.fieldId == logbookField.structure.id
                            },
                            field = logbookField,
                            requester = null,
                            onPhotoLoaded = { _, _ -> },
                            onError = {},
                            onPhotoClick = onPhotoClicked,
                            onAddPhotoClicked = {},
                        )
                    }

                    is FieldsEditForm.DatetimeField -> {
                        DatetimeField(
                            field = logbookField,
                            focusManager = null,
                            focusRequester = null,
                            onUpdateField = {},
                        )
                    }

                    is FieldsEditForm.FormulaField -> {
                        FormulaField(field = logbookField)
                    }

                    is FieldsEditForm.TimerField -> {
                        // A fixed 12 dp gap is added before timer fields only; the other field
                        // types get no extra spacing here.
                        VerticalSpacer(12.dp)
                        SetTimerFields(
                            field = logbookField,
                            focusManager = null,
                            onUpdateField = {}
                        )
                    }

                    is FieldsEditForm.SignatureField -> {
                        // The signature container is matched by field id in the same way as
                        // photos. Only tapping an existing signature is wired, and the lambda
                        // captures this field's id so the route can open the right signature.
                        SignatureField(
                            signatureFieldContainer = viewState.signaturesContainers.firstOrNull { signatureContainer ->
                                signatureContainer.fieldId == logbookField.structure.id
                            },
                            field = logbookField,
                            focusRequester = null,
                            onUpdateField = {},
                            onAddSignatureClick = {},
                            onSignatureClick = { onSignatureClick(logbookField.structure.id) },
                            onReloadSignatureClick = {},
                            onSignatureSectionOpen = {},
                        )
                    }
                }
            }

            // The additions row appears only if there is something to show. For example, a comment
            // of "  " counts as blank, so with an empty photo map the whole row and its 8 dp
            // spacer are skipped.
            val entry = viewState.logbookEntryForm
            val hasComments = !entry.additions.comment.isNullOrBlank()
            val hasImages = entry.additions.additionalPhotosIdsMap.isNotEmpty()
            if (hasComments || hasImages) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The comment icon is drawn only for a non-blank comment. isDataAdded = true
                    // marks it as filled, and tapping it asks the view model to open the comment
                    // sheet.
                    if ((!entry.additions.comment.isNullOrBlank())) {
                        BlueIconView(
                            iconResId = R.drawable.ic_comment_24,
                            isDataAdded = true,
                            onClick = onCommentClick
                        )

                        HorizontalSpacer(width = 4.dp)
                    }
                    // The photo icon opens the additional-photos sheet through
                    // OnAddPhotoAdditionClicked. Each icon is followed by its own 4 dp gap.
                    if (!entry.additions.additionalPhotosIdsMap.isNullOrEmpty()) {
                        BlueIconView(
                            iconResId = R.drawable.ic_photo_24,
                            isDataAdded = true,
                            onClick = onAddPhotoAdditionClick
                        )
                        HorizontalSpacer(width = 4.dp)
                    }
                }
                VerticalSpacer(height = 8.dp)
            }
        }

        // The share button is shown only when the view model sets showShareImagesButton. Tapping
        // it sends OnSharePhotoClicked, which returns as an OpenPhotoSharing action that the route
        // handles.
        if (viewState.showShareImagesButton) {
            Spacer(modifier = Modifier.height(4.dp))
            androidx.compose.material3.Button(
                onClick = onSharePhotoClick,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .testTag(tag = "PendingLogbookEntryScreenTestTags.SharePhotoButton"),
                shape = RoundedCornerShape(8.dp),
                content = {
                    Text(
                        text = "Share photos".uppercase()
                    )
                },
            )
        }

        // The delete button is controlled by its own state flag. Tapping it only sends
        // OnDeleteClicked, and the actual deletion waits for the confirmation dialog drawn by the
        // route.
        if (viewState.showDeleteButton) {
            Spacer(modifier = Modifier.height(4.dp))
            androidx.compose.material3.Button(
                onClick = onDeleteEntryClick,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .testTag(tag = "PendingLogbookEntryScreenTestTags.DeleteButton"),
                shape = RoundedCornerShape(8.dp),
                content = {
                    Text(
                        text = "Delete logbook entry".uppercase()
                    )
                },
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        // Cancel is always rendered, regardless of state flags, so the screen can always be left.
        // What it does after OnCancelClicked, such as emitting GoBack, is up to the view model.
        OutlinedButton(
            onClick = onCancelClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(tag = "PendingLogbookEntryScreenTestTags.CancelButton"),
            shape = RoundedCornerShape(8.dp),
            content = {
                Text(
                    text = "Cancel".uppercase()
                )
            },
        )
    }
}
