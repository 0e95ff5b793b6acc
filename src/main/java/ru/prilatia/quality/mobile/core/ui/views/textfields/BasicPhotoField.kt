/*
 * Renders a titled photo field: an optional italic description, a grid of the attached photos and,
 * while the caller sets showResourceSelectionDialog, a bottom sheet offering camera, gallery or
 * cancel. The camera path checks camera (and, on older systems, storage) permissions, asks for any
 * that are missing and calls onCameraClick only once all are granted. The gallery path picks
 * between a single-image and a multi-image system picker based on the free slots left, and passes
 * the chosen URIs to onPhotoLoaded while routing any exception thrown there to onError. The caller
 * owns the sheet's visibility and learns to clear it through closeDialog.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import android.Manifest
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.theme.DividerColor
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFourth
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.ImagesGridView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

/**
 * Holds no visibility state of its own: the sheet is shown only while showResourceSelectionDialog
 * is true, and the field asks the caller to clear it through closeDialog. readOnly only withholds
 * the add action from the grid; it does not stop the sheet from showing.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BasicPhotoField(
    photosData: PhotosData,
    title: String,
    description: String? = null,
    readOnly: Boolean = false,
    focusRequester: FocusRequester? = null,
    addPhotoCardModifier: Modifier = Modifier,
    photoCardModifier: Modifier = Modifier,
    showResourceSelectionDialog: Boolean,
    onPhotoLoaded: (selectedImageUris: List<Uri>) -> Unit,
    onError: (throwable: Throwable) -> Unit,
    onCameraClick: () -> Unit,
    onPhotoClick: (idx: Int) -> Unit,
    onAddPhotoClick: () -> Unit,
    closeDialog: () -> Unit,
    onReloadPhotoClick: ((sourcePath: String) -> Unit)? = null
) {

    // Click handlers are not suspend functions, so this composition-bound scope runs the sheet's
    // suspending hide animation.
    val scope = rememberCoroutineScope()

    val context = LocalContext.current

    // Null slots in attachedPhotos are dropped here, so the grid receives only the photos that are
    // actually present.
    val photos = photosData.attachedPhotos.filterNotNull().rememberStableList()

    // The permission set is CAMERA on every API level, plus storage read and write on API 28 (P)
    // and below. The callback runs after the system prompt returns. For example, on API 28,
    // granting the camera but denying write access fails the all() check and shows the toast
    // instead of opening the camera.
    val cameraPermissionsState = rememberMultiplePermissionsState(
        buildList {
            add(Manifest.permission.CAMERA)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    ) { isGrantedMap ->
        if (isGrantedMap.all { it.value }) {
            onCameraClick()
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.logbook_image_permission_not_granted),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Keyed on allAvailablePhotosCount, so a new derived state is built whenever the count of
    // available photos changes. Between such changes, reads during the gallery click reuse the
    // cached value.
    val isOnePhotoLeft by remember(photosData.allAvailablePhotosCount) {
        derivedStateOf { photosData.isOnePhotoLeft }
    }

    // Contract for the single-image picker. It is rebuilt on every composition, but only the
    // launcher below is remembered.
    val deviceImages = PickVisualMedia()

    // The picker gives a null URI when the user backs out. In that case nothing is reported,
    // neither an empty list nor an error.
    val singleGalleryImagePicker = rememberLauncherForActivityResult(deviceImages) { uri ->
        try {
            uri?.let {
                // Wrapped in a one-item list so both pickers feed the same onPhotoLoaded callback.
                onPhotoLoaded(listOf(it))
            }
        } catch (t: Throwable) {
            // Failures inside the caller's onPhotoLoaded are caught here so they reach onError
            // rather than the activity-result dispatch.
            onError(t)
        }
    }

    // The multi picker caps the selection at availablePhotosCountForMultiPicker.
    // PickMultipleVisualMedia requires a limit above one, which is why the single-image picker
    // above handles the one-slot case. Backing out yields an empty list, and that list is still
    // passed to onPhotoLoaded.
    val multiGalleryImagePicker =
        rememberLauncherForActivityResult(PickMultipleVisualMedia(photosData.availablePhotosCountForMultiPicker)) { uris ->
            try {
                onPhotoLoaded(uris)
            } catch (t: Throwable) {
                onError(t)
            }
        }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp, horizontal = 0.dp)
    ) {
        Text(
            text = title,
            style = TextStyle(fontSize = 16.sp, color = GrayFont)
        )
        // The description line is left out entirely when null, so no extra vertical space is
        // taken.
        if (description != null) {
            Text(
                text = description,
                style = TextStyle(fontSize = 14.sp, color = GrayFont, fontStyle = FontStyle.Italic)
            )
        }
        VerticalSpacer(8.dp)
        // Passing null instead of onAddPhotoClick is how read-only mode withholds the add action,
        // while photo taps still reach onPhotoClick. The reload lambda is always non-null, so when
        // onReloadPhotoClick is absent a reload tap simply does nothing.
        ImagesGridView(
            images = photos,
            addPhotoCardModifier = addPhotoCardModifier,
            photoCardModifier = photoCardModifier,
            focusRequester = focusRequester,
            onAddPhotoClicked = if (readOnly) null else onAddPhotoClick,
            onPhotoClick = onPhotoClick,
            onReloadPhotoClick = { onReloadPhotoClick?.invoke(it) }
        )
        VerticalSpacer(8.dp)
    }
    // The sheet state is remembered inside this branch, so it is discarded when the flag turns
    // false and every opening starts from a fresh state.
    if(showResourceSelectionDialog) {
        val modalBottomSheetState = rememberModalBottomSheetState()
        // onDismissRequest covers swipe-down and outside taps, which close the sheet without any
        // hide animation being launched from here.
        ModalBottomSheet(
            modifier = Modifier.testTag("BasicPhotoFieldTestTags.ChooserDialogRoot"),
            sheetState = modalBottomSheetState,
            onDismissRequest = closeDialog,
            dragHandle = {
                Column(
                    modifier = Modifier
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.logbook_edit_photo_choose_action_title),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = GrayFourth
                        )
                    )
                    VerticalSpacer(4.dp)
                    // Formats the available-photo count into the header text, for example 3 when
                    // allAvailablePhotosCount is 3.
                    Text(
                        text = stringResource(
                            R.string.logbook_edit_photo_choose_action_description,
                            photosData.allAvailablePhotosCount
                        ),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            color = GrayFourth
                        )
                    )
                }
            }
        ) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = DividerColor,
                thickness = 1.dp
            )
            Button(
                modifier = Modifier
                    .testTag("BasicPhotoFieldTestTags.ChooseActionCameraButton")
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.Transparent
                ),
                onClick = {
                    scope.launch { modalBottomSheetState.hide() }.invokeOnCompletion {
                        // closeDialog runs only after the hide animation finishes and the sheet
                        // reports itself hidden. The caller's flag therefore drops after the
                        // animation, and an interrupted hide that leaves the sheet visible keeps
                        // the dialog open.
                        if (!modalBottomSheetState.isVisible) {
                            closeDialog()
                        }
                    }
                    (if (cameraPermissionsState.permissions.all { it.status.isGranted }) {
                        // The camera action starts right away instead of waiting for the hide to
                        // finish. When every permission is already granted the camera opens
                        // directly. Otherwise the system request is launched, and the callback on
                        // cameraPermissionsState decides between onCameraClick and the toast.
                        onCameraClick
                    } else {
                        cameraPermissionsState::launchMultiplePermissionRequest
                    }).invoke()
                }
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.CameraAlt,
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier.padding(vertical = 8.dp),
                        text = stringResource(R.string.logbook_edit_photo_choose_action_camera),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color.Black
                        )
                    )
                }
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = DividerColor,
                thickness = 1.dp
            )
            Button(
                modifier = Modifier
                    .testTag("BasicPhotoFieldTestTags.ChooseActionGalleryButton")
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.Transparent
                ),
                onClick = {
                    scope.launch { modalBottomSheetState.hide() }.invokeOnCompletion {
                        // Same hide-then-close sequence as the camera button; the picker launch
                        // below likewise does not wait for it.
                        if (!modalBottomSheetState.isVisible) {
                            closeDialog()
                        }
                    }
                    // With a single free slot left the single-image picker is used
                    if (isOnePhotoLeft) {
                        // For example, with one free slot the single picker opens. With more free
                        // slots the multi picker opens, limited to
                        // availablePhotosCountForMultiPicker. Both are restricted to images only
                        // by the request below.
                        singleGalleryImagePicker
                    } else {
                        multiGalleryImagePicker
                    }.launch(PickVisualMediaRequest(mediaType = PickVisualMedia.ImageOnly))
                }
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Photo,
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier.padding(vertical = 8.dp),
                        text = stringResource(R.string.logbook_edit_photo_choose_action_gallery),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color.Black
                        )
                    )
                }
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = DividerColor,
                thickness = 1.dp
            )

            Button(
                modifier = Modifier
                    .testTag("BasicPhotoFieldTestTags.ChooseActionCancelButton")
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.Transparent
                ),
                onClick = {
                    scope.launch { modalBottomSheetState.hide() }.invokeOnCompletion {
                        // Cancel only hides the sheet and clears the caller's flag, with no picker
                        // or camera action.
                        if (!modalBottomSheetState.isVisible) {
                            closeDialog()
                        }
                    }
                }
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier.padding(vertical = 8.dp),
                        text = stringResource(R.string.logbook_edit_photo_choose_action_cancel),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color.Black
                        )
                    )
                }
            }

            // requiredHeight keeps this 48dp bottom gap even if the sheet's constraints would
            // shrink it, leaving clearance beneath the cancel button.
            Spacer(modifier = Modifier.requiredHeight(48.dp))
        }
    }
}
