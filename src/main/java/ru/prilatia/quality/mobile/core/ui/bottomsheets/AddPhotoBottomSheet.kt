/*
 * Shows a modal bottom sheet where the user views, adds and removes attached photos, then saves or
 * cancels. The composable holds no photo data itself. It renders the given PhotosData and reports
 * every user action through callbacks, so the caller owns the photo list, the error and any
 * deletion. The only local state is whether the picker dialog is open: the add-photo handler sets
 * it and the photo field clears it through its close callback. Save and Cancel animate the sheet
 * closed before calling the caller, and a non-null error is shown as a popup laid over the bottom
 * of the sheet.
 */
package ru.prilatia.quality.mobile.core.ui.bottomsheets

import android.net.Uri
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AttachedPhotoLimitExceeded
import ru.prilatia.quality.mobile.core.misc.getErrorMessage
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.CardBackgroundRed
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.views.PopupMessageView
import ru.prilatia.quality.mobile.core.ui.views.QCButton
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicPhotoField

/**
 * readOnly hides the delete icon and the Save button and is also passed to the photo field; this
 * function never resets error itself, so the popup stays until the caller passes null.
 */
@ExperimentalMaterial3Api
@Composable
fun AddPhotoBottomSheet(
    photosData: PhotosData,
    readOnly: Boolean,
    error: Throwable? = null,
    onDeleteClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDismiss: () -> Unit,
    onPhotoClick: (Int) -> Unit,
    onCameraClick: () -> Unit,
    onError: (Throwable?) -> Unit,
    onPhotoLoaded: (List<Uri>) -> Unit,
    onAddPhotoClick: () -> Unit,
    onReloadPhotoClicked: (String) -> Unit,
) {
    // skipPartiallyExpanded opens the sheet straight to full height with no half-open stop, so the
    // hide() calls in the buttons always animate from the fully expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Drives showResourceSelectionDialog of the photo field; being a plain remember, the flag
    // falls back to closed if the sheet leaves composition.
    var isPhotoPickerOpen by remember { mutableStateOf(false) }
    // Scope bound to this composable's lifetime, used to run the suspending hide() animation from
    // click handlers.
    val coroutineScope = rememberCoroutineScope()
    // Dismissing by swipe or by tapping outside calls onDismiss directly, without the explicit
    // hide step that the Cancel button performs.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = White,
        sheetState = sheetState,
        modifier = Modifier.testTag("AddPhotoBottomSheetTestTags.Root")
    ) {
        // BoxWithConstraints supplies maxHeight for the scroll cap and lets the error popup align
        // to the bottom, on top of the column.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Content scrolls once it exceeds three quarters of the available height
            val maxScrollableHeight = maxHeight * 0.75f
            // Example: with 800dp available, the column grows up to 600dp and scrolls beyond that.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .heightIn(max = maxScrollableHeight)
                    .verticalScroll(rememberScrollState())
            ) {
                // The row is always 30dp tall; the title takes weight 1f, so it gets the width
                // left over after the delete icon.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .requiredHeight(30.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.checklist_add_photo),
                        modifier = Modifier
                            .weight(1f)
                            .testTag("AddPhotoBottomSheetTestTags.TitleText"),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            color = Black,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    )
                    // Delete appears only when there is something to delete and editing is
                    // allowed; onDeleteClick carries no index, so what it removes is decided by
                    // the caller.
                    if (photosData.attachedPhotos.isNotEmpty() && !readOnly) {
                        IconButton(
                            modifier = Modifier
                                .testTag("AddPhotoBottomSheetTestTags.DeleteButton"),
                            onClick = onDeleteClick,
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ico_delete),
                                contentDescription = stringResource(R.string.delete),
                            )
                        }
                    }
                }
                VerticalSpacer(height = 20.dp)
                val photoFieldTitle =
                    stringResource(R.string.checklist_edit_create_corrective_action_photo_field_title)
                // Keying on photosData keeps isLimitExceeded current, because a lambda with stale
                // keys would decide from an old snapshot; onAddPhotoClick is called first in every
                // case, even when the limit is reached.
                val onAddPhoto = remember(photosData, onAddPhotoClick, onError) {
                    {
                        onAddPhotoClick()
                        // When the limit is exceeded the picker stays closed and onError receives
                        // AttachedPhotoLimitExceeded, which the caller can pass back as error to
                        // show the popup.
                        if (!photosData.isLimitExceeded) {
                            isPhotoPickerOpen = true
                        } else {
                            onError(AttachedPhotoLimitExceeded())
                        }
                    }
                }
                // No keys are needed because the lambda only writes the local state holder, which
                // stays the same object across recompositions.
                val onPhotoPickerOpenChange = remember {
                    { isPhotoPickerOpen = false }
                }
                // The photo field handles picking, camera, loading and reloading, and reports
                // through the passed callbacks; this sheet only wraps add-photo with the limit
                // check and owns the dialog flag.
                BasicPhotoField(
                    photosData = photosData,
                    title = photoFieldTitle,
                    readOnly = readOnly,
                    showResourceSelectionDialog = isPhotoPickerOpen,
                    addPhotoCardModifier = Modifier
                        .testTag("AddPhotoBottomSheetTestTags.AddPhotoButton"),
                    photoCardModifier = Modifier
                        .testTag("AddPhotoBottomSheetTestTags.PhotoGrid"),
                    onPhotoLoaded = onPhotoLoaded,
                    onError = onError,
                    onCameraClick = onCameraClick,
                    onPhotoClick = onPhotoClick,
                    onAddPhotoClick = onAddPhoto,
                    closeDialog = onPhotoPickerOpenChange,
                    onReloadPhotoClick = onReloadPhotoClicked
                )
                VerticalSpacer(height = 20.dp)
                // In read-only mode only the Cancel button remains.
                if (!readOnly) {
                    // Save stays disabled while any attached photo has isLoading set; with no
                    // photos, none() returns true, so Save is enabled.
                    QCButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AddPhotoBottomSheetTestTags.SaveButton"),
                        textId = R.string.checklist_edit_create_corrective_action_save_button_text,
                        PaddingValues(),
                        enabled = photosData.attachedPhotos.none { it.isLoading },
                        onClick = remember(coroutineScope, sheetState, onSaveClick) {
                            {
                                // Hide the sheet first, then report the result
                                coroutineScope.launch {
                                    // onSaveClick runs in invokeOnCompletion, so it fires after
                                    // the hide animation finishes, and also if that coroutine is
                                    // cancelled.
                                    sheetState.hide()
                                }.invokeOnCompletion { onSaveClick() }
                            }
                        }
                    )
                    VerticalSpacer(height = 4.dp)
                }
                QCOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("AddPhotoBottomSheetTestTags.CancelButton"),
                    textId = R.string.cancel,
                    onClick = remember(coroutineScope, sheetState, onDismiss) {
                        {
                            // Same hide-then-notify order as Save, so onDismiss is reached only
                            // after the sheet has slid away.
                            coroutineScope.launch {
                                sheetState.hide()
                            }.invokeOnCompletion { onDismiss() }
                        }
                    }
                )
                VerticalSpacer(height = 16.dp)
            }
            // The popup is a sibling of the scrolling column inside the box and is aligned
            // BottomCenter, so it overlays the buttons instead of scrolling with the content.
            if (error != null) {
                PopupMessageView(
                    title = stringResource(R.string.scanner_error_title),
                    text = getErrorMessage(LocalContext.current, error),
                    backgroundColor = CardBackgroundRed,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}
