/*
 * Renders a photo-attachment form field with a title, an optional description, a thumbnail grid
 * with an add tile and the field's errors, plus a bottom sheet offering camera, gallery or cancel.
 * Gallery picks go back to the caller through onPhotoLoaded as Uris tagged with the field id.
 * Camera capture goes to onCameraClick only after every requested permission is granted. The
 * sheet's visibility is a local boolean state, and each sheet button hides the sheet in a
 * coroutine, clearing that flag once the hide has finished.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

import android.Manifest
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.theme.DividerColor
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFourth
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.ImagesGridView
import ru.prilatia.quality.mobile.core.ui.views.NoImagePlaceholderView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

/**
 * Stateless apart from the sheet flag: all photo data comes from container and field, and every
 * action reports field.structure.id to the caller. A null container is treated as no attached
 * photos and no known limit.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun PhotoField(
    container: PhotosFieldContainer?,
    field: FieldsEditForm.PhotoField,
    requester: FocusRequester?,
    onPhotoLoaded: (images: List<Uri>, fieldId: String) -> Unit,
    onError: (error: Throwable) -> Unit,
    onCameraClick: ((fieldId: String) -> Unit)? = null,
    onPhotoClick: (fieldId: String, position: Int) -> Unit,
    onAddPhotoClicked: (fieldId: String) -> Unit,
    onReloadPhotoClick: ((fieldId: String, photoId: String) -> Unit)? = null
) {
    // Scope tied to this composition; it runs the suspend hide() of the sheet state from click
    // handlers.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // A null container yields an empty list, which later decides between the grid and the
    // placeholder.
    val stableListOfImages = rememberStableList(container?.attachedPhotosMiniatures ?: emptyList())
    // Held with remember, not rememberSaveable, so an open sheet is not restored after the
    // activity is recreated.
    val isSelectPhotoSheetOpen = remember { mutableStateOf(false) }
    // Rebuilt on every recomposition; on API 28 (P) and below the two storage permissions are
    // requested along with CAMERA.
    val permissions = buildList {
        add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
    // Runs when the system permission dialog returns. For example, on API 28 with camera granted
    // but storage denied, all() is false, so a toast is shown and the camera callback is not
    // invoked.
    val permissionsAccessState = rememberMultiplePermissionsState(permissions) { permissionsMap ->
        if (permissionsMap.all { it.value }) {
            onCameraClick?.invoke(field.structure.id)
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.logbook_image_permission_not_granted),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
    // Despite its name this holds container?.isOnePhotoLeft, a Boolean?, recomputed when
    // allAvailablePhotosCount changes; it is null when container is null.
    val availablePhotosCount by remember(container?.allAvailablePhotosCount) { derivedStateOf { container?.isOnePhotoLeft } }
    // uri is null when the user leaves the picker without choosing, and then nothing is reported.
    val photoPickerLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // Exceptions from the caller's handler go to onError instead of escaping the
                // activity-result callback.
                try {
                    onPhotoLoaded(listOf(uri), field.structure.id)
                } catch (e: Throwable) {
                    onError(e)
                }
            }
        }
    // maxItems falls back to the constant when container is null. PickMultipleVisualMedia rejects
    // a maxItems below 2, which is why the one-photo-left case uses the single picker instead.
    val multiSelectPhotosLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(
            maxItems = container?.availablePhotosCountForMultiPicker ?: Constants.MAX_LOGBOOK_PHOTO_FIELD_IMAGES
        )
    ) { uris ->
        try {
            // On cancel the multi picker returns an empty list, which is still passed to
            // onPhotoLoaded.
            onPhotoLoaded(uris, field.structure.id)
        } catch (e: Throwable) {
            onError(e)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp, horizontal = 0.dp)
    ) {
        Text(
            text = field.displayName,
            style = TextStyle(color = GrayFont, fontSize = 16.sp)
        )

        // A blank description, such as only spaces, renders nothing.
        if (field.structure.description.isNotBlank()) {
            Text(
                text = field.structure.description,
                style = TextStyle(fontSize = 14.sp, color = GrayFont, fontStyle = FontStyle.Italic)
            )
        }
        VerticalSpacer(height = 8.dp)
        // The grid shows when the field is editable or already holds photos; a disabled field with
        // no photos gets the placeholder instead. A disabled field with photos still shows them,
        // but its add tile is turned off.
        if (!field.structure.isDisabled || !(stableListOfImages.isEmpty())) {
            ImagesGridView(
                images = stableListOfImages,
                addPhotoCardModifier = Modifier.testTag("PhotoFieldTestTags.AddPhotoButton"),
                photoCardModifier = Modifier.testTag("PhotoFieldTestTags.PhotoThumbnail"),
                focusRequester = requester,
                onAddPhotoClicked = {
                    onAddPhotoClicked(field.structure.id)
                    if (container?.isLimitExceeded != true) {
                        // onAddPhotoClicked is notified before this check, even when the limit is
                        // exceeded. A null container makes isLimitExceeded null, which counts as
                        // not exceeded. Fields that allow the gallery open the chooser sheet; the
                        // others go straight to the camera.
                        if (field.structure.canUseGallery) {
                            isSelectPhotoSheetOpen.value = true
                        } else {
                            // Checks the current grant status. If a request is launched instead,
                            // the camera is opened later from the permission callback, and only if
                            // everything is granted.
                            if (permissionsAccessState.permissions.all { it.status.isGranted }) {
                                onCameraClick?.invoke(field.structure.id)
                            } else {
                                permissionsAccessState.launchMultiplePermissionRequest()
                            }
                        }
                    }
                },
                isAddPhotoEnabled = !field.structure.isDisabled,
                onPhotoClick = { position ->
                    onPhotoClick(field.structure.id, position)
                },
                onReloadPhotoClick = { photoId ->
                    onReloadPhotoClick?.invoke(field.structure.id, photoId)
                }
            )
            VerticalSpacer(height = 8.dp)
            // The "empty" error is only shown while no photo is attached
            field.errorResIds.forEach { errorResId ->
                when (errorResId) {
                    // The check reads imageIdsMap rather than the displayed thumbnails. A photo
                    // added after validation therefore hides this error without validation running
                    // again.
                    R.string.logbook_edit_error_empty -> {
                        if (field.imageIdsMap.isEmpty()) FieldErrorTextView(
                            stringResource(
                                errorResId
                            )
                        )
                    }

                    else -> FieldErrorTextView(
                        stringResource(errorResId)
                    )
                }
            }
        } else {
            // Reached only for a disabled field with no photos.
            NoImagePlaceholderView(textResId = R.string.logbook_no_added_photo)
        }
    }

    // The sheet and its state exist only while the flag is true, so every opening starts with a
    // fresh sheet state.
    if (isSelectPhotoSheetOpen.value) {
        val modalBottomSheetState =
            rememberModalBottomSheetState()
        // Swiping the sheet away or tapping outside clears the flag directly, without the hide
        // coroutine.
        ModalBottomSheet(
            onDismissRequest = {
                isSelectPhotoSheetOpen.value = false
            },
            dragHandle = {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.logbook_edit_photo_choose_action_title),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            color = GrayFourth
                        )
                    )
                    VerticalSpacer(height = 4.dp)
                    // The count shown falls back to the constant when container is null, matching
                    // the multi-picker fallback.
                    Text(
                        text = stringResource(
                            R.string.logbook_edit_photo_choose_action_description,
                            container?.allAvailablePhotosCount ?: Constants.MAX_LOGBOOK_PHOTO_FIELD_IMAGES
                        ),
                        style = TextStyle(
                            fontWeight = FontWeight.W400,
                            color = GrayFourth,
                            fontSize = 14.sp
                        )
                    )
                }
            },
            sheetState = modalBottomSheetState
        ) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = DividerColor,
                thickness = 1.dp
            )
            // The hide animation is started without waiting, and the permission check or camera
            // call runs at the same time.
            Button(
                onClick = {
                    coroutineScope.launch { modalBottomSheetState.hide() }
                        .invokeOnCompletion {
                            // The flag is cleared only if the sheet really ended up hidden; if the
                            // hide is interrupted while the sheet is still visible, it stays open.
                            if (!modalBottomSheetState.isVisible) {
                                isSelectPhotoSheetOpen.value = false
                            }
                        }
                    if (permissionsAccessState.permissions.all { it.status.isGranted }) {
                        onCameraClick?.invoke(field.structure.id)
                    } else {
                        permissionsAccessState.launchMultiplePermissionRequest()
                    }
                },
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .testTag("PhotoFieldTestTags.ChooseActionCameraButton"),
                content = { Text(stringResource(R.string.menu_choose_camera)) },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = GrayFourth
                )
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = DividerColor,
                thickness = 1.dp
            )
            // Shared with the gallery button: it hides the sheet and then opens the picker that
            // fits the remaining capacity.
            val onClick: () -> Unit = {
                coroutineScope.launch { modalBottomSheetState.hide() }
                    .invokeOnCompletion {
                        if (!modalBottomSheetState.isVisible) {
                            isSelectPhotoSheetOpen.value = false
                        }
                    }
                if (availablePhotosCount == true) {
                    // Both pickers are limited to images, so videos cannot be selected.
                    photoPickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    multiSelectPhotosLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
            }
            Button(
                onClick = onClick,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .testTag("PhotoFieldTestTags.ChooseActionGalleryButton"),
                content = { Text(stringResource(R.string.menu_choose_gallery)) },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = GrayFourth
                )
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = DividerColor,
                thickness = 1.dp
            )
            // Cancel only hides the sheet and reports nothing to the caller.
            Button(
                onClick = {
                    coroutineScope.launch { modalBottomSheetState.hide() }
                        .invokeOnCompletion {
                            if (!modalBottomSheetState.isVisible) {
                                isSelectPhotoSheetOpen.value = false
                            }
                        }
                },
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .testTag("PhotoFieldTestTags.ChooseActionCancelButton"),
                content = { Text(text = stringResource(R.string.menu_cancel)) },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = GrayFourth
                )
            )
            // Fixed space under the last divider so the cancel button is not flush with the bottom
            // edge of the sheet.
            Spacer(Modifier.requiredHeight(48.dp))
        }
    }
}
