/*
 * Draws one field of the logbook edit form and the read-only markers beneath it. FieldItem picks a
 * field composable from the field's subtype and takes that field's focus requester by its position
 * in a list the caller owns. It wraps the callbacks so each event reaches the caller together with
 * the field or its structure id. Below the field, a row of icons opens the prefilled comment and
 * photos, and the row appears only when at least one of them exists.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.SignatureFieldContainer
import ru.prilatia.quality.mobile.core.ui.views.BlueIconView
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.textfields.DisabledTimerDateTimeFields
import ru.prilatia.quality.mobile.core.ui.views.textfields.SetTimerFields
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.BooleanField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.DatetimeField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.DoubleField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.FormulaField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.IntegerField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.ListField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.PhotoField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.SignatureField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.TextField
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

/**
 * One field of the logbook form, drawn by the composable of its type, followed by the comment and
 * photos that a previous stage left on it (read only).
 */
@Composable
fun FieldItem(
    modifier: Modifier = Modifier,
    prefillComment: String?,
    prefillPhotos: List<String>?,
    photosFieldContainer: PhotosFieldContainer?,
    signatureFieldContainer: SignatureFieldContainer?,
    field: FieldsEditForm.Field,
    index: Int,
    focusRequesters: List<FocusRequester>,
    focusManager: FocusManager,
    readOnly: Boolean,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onPhotoLoaded: (List<Uri>, String) -> Unit,
    onError: (Throwable) -> Unit,
    onCommentClick: (String?, Boolean) -> Unit,
    onAddPhotoAdditionClick: (String?, Boolean) -> Unit,
    onCameraClick: (String) -> Unit,
    onPhotoClick: (String, Int) -> Unit,
    onAddPhotoClicked: (String) -> Unit,
    onReloadPhotoClicked: (String, String, PhotoAddedFrom) -> Unit,
    onFocusChanged: (FieldsEditForm.Field, Boolean) -> Unit,
    onAddSignatureClick: (String) -> Unit,
    onSignatureClick: (String, Boolean) -> Unit,
) {
    // getOrNull gives the field no requester when index lies past the list, instead of throwing.
    val focusRequester = focusRequesters.getOrNull(index)
    // With five requesters, only index 4 counts as last. With an empty list lastIndex is -1, so no
    // field is last. Only the integer and double fields receive this flag.
    val isLastField = index == focusRequesters.lastIndex
    // The structure id keys the signature callbacks and the prefill icons, so those events
    // identify the field by id rather than by the field object.
    val fieldId = field.structure.id
    Column(modifier = modifier) {
        // Formula fields get no callbacks, and boolean, list and timer fields report no focus
        // changes. Photo reloads are tagged LOGBOOK_FIELD, while signature reloads pass fieldId as
        // both ids and are tagged SIGNATURE, so the one reload callback can tell the two apart.
        when (field) {
            is FieldsEditForm.TextField -> TextField(
                field = field,
                focusRequester = focusRequester,
                onUpdateField = onUpdateField,
                onFocusChanged = { onFocusChanged(field, it) },
            )

            is FieldsEditForm.IntegerField -> IntegerField(
                field = field,
                focusManager = focusManager,
                focusRequester = focusRequester,
                isLastField = isLastField,
                onUpdateField = onUpdateField,
                onFocusChanged = { onFocusChanged(field, it) },
            )

            is FieldsEditForm.DoubleField -> DoubleField(
                field = field,
                focusManager = focusManager,
                focusRequester = focusRequester,
                isLastField = isLastField,
                onUpdateField = onUpdateField,
                onFocusChanged = { onFocusChanged(field, it) },
            )

            is FieldsEditForm.BooleanField -> BooleanField(
                field = field,
                requester = focusRequester,
                onUpdateField = onUpdateField,
            )

            is FieldsEditForm.ListField -> ListField(
                field = field,
                focusManager = focusManager,
                focusRequester = focusRequester,
                onUpdateField = onUpdateField,
            )

            is FieldsEditForm.DatetimeField -> DatetimeField(
                field = field,
                focusManager = focusManager,
                focusRequester = focusRequester,
                onUpdateField = onUpdateField,
                onFocusChanged = { onFocusChanged(field, it) },
            )

            is FieldsEditForm.FormulaField -> FormulaField(field = field)

            is FieldsEditForm.TimerField -> if (readOnly) {
                // readOnly changes the drawing only for timer fields here. In read-only mode they
                // show the disabled date and time fields, without the top spacing.
                DisabledTimerDateTimeFields(field = field)
            } else {
                // The 12 dp gap appears only above the editable timer fields.
                VerticalSpacer(12.dp)
                // The editable timer gets the focus manager and requester, but no focus-change
                // callback.
                SetTimerFields(
                    field = field,
                    focusManager = focusManager,
                    focusRequester = focusRequester,
                    onUpdateField = onUpdateField,
                )
            }

            is FieldsEditForm.PhotoField -> PhotoField(
                container = photosFieldContainer,
                field = field,
                requester = focusRequester,
                onPhotoLoaded = onPhotoLoaded,
                onError = onError,
                onCameraClick = onCameraClick,
                onPhotoClick = onPhotoClick,
                onAddPhotoClicked = onAddPhotoClicked,
                onReloadPhotoClick = { id, photoId ->
                    onReloadPhotoClicked(id, photoId, PhotoAddedFrom.LOGBOOK_FIELD)
                },
            )

            is FieldsEditForm.SignatureField -> SignatureField(
                signatureFieldContainer = signatureFieldContainer,
                field = field,
                focusRequester = focusRequester,
                onUpdateField = onUpdateField,
                onAddSignatureClick = { onAddSignatureClick(fieldId) },
                onSignatureClick = { onSignatureClick(fieldId, readOnly) },
                onReloadSignatureClick = {
                    onReloadPhotoClicked(fieldId, fieldId, PhotoAddedFrom.SIGNATURE)
                },
                onSignatureSectionOpen = {},
            )
        }

        // What a previous stage left on this field can be looked at but not changed.
        val hasComment = !prefillComment.isNullOrBlank()
        // A comment made only of spaces shows no icon, because it is checked with isNullOrBlank. A
        // photo list shows its icon whenever it has any element.
        val hasPhotos = !prefillPhotos.isNullOrEmpty()
        // When neither a comment nor photos exist, nothing is added, not even the trailing 8 dp
        // gap.
        if (hasComment || hasPhotos) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The comment tap passes true as the flag, whereas a signature tap passes
                // readOnly.
                if (hasComment) {
                    // isDataAdded is always true, since the icon is drawn only when a comment
                    // exists.
                    BlueIconView(
                        iconResId = R.drawable.ic_comment_24,
                        isDataAdded = true,
                        onClick = { onCommentClick(fieldId, true) },
                    )
                    // A 4 dp gap follows each icon, including the last one in the row.
                    HorizontalSpacer(4.dp)
                }
                // Tapping the photos icon calls onAddPhotoAdditionClick with the structure id and
                // true.
                if (hasPhotos) {
                    // isDataAdded is always true, since the icon is drawn only when photos exist.
                    BlueIconView(
                        iconResId = R.drawable.ic_photo_24,
                        isDataAdded = true,
                        onClick = { onAddPhotoAdditionClick(fieldId, true) },
                    )
                    // Same trailing gap as after the comment icon.
                    HorizontalSpacer(4.dp)
                }
            }
            // Separates the icon row from whatever follows this item.
            VerticalSpacer(8.dp)
        }
    }
}
