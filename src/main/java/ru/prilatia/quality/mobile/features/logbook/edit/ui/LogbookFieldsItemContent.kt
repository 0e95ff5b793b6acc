/*
 * Draws one row of the logbook edit list. For a given index it takes the field at that position,
 * looks up that field's photo and signature containers by field id, and draws the composable that
 * matches the field's concrete type. The class is itself the composable item lambda: it takes a
 * LazyItemScope, an index and an ignored key, and delegates to the block below, so it can be
 * passed straight in as lazy item content. Input flows out only through the callbacks. The one
 * exception is the signature's opened section id, which is written into the shared MutableState.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStageValues
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.SignatureFieldContainer
import ru.prilatia.quality.mobile.core.ui.utils.StableList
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

/**
 * items, focusRequesters and fields are all read with the same index. Whether a row is last is
 * decided by fields, not items, so the lists are expected to be the same size. For any index other
 * than the last, focusRequesters must hold an entry at index + 1, or the lookup throws.
 */
internal class LogbookFieldsItemContent(
    private val items: List<FieldsEditForm.Field>,
    private val photos: List<PhotosFieldContainer>,
    private val signatures: List<SignatureFieldContainer>,
    private val fields: StableList<FieldsEditForm.Field>,
    private val focusRequesters: List<FocusRequester>,
    private val onUpdateField: (field: FieldsEditForm.Field) -> Unit,
    private val focusManager: FocusManager,
    private val onFocusChanged: (field: FieldsEditForm.Field, hasFocus: Boolean) -> Unit,
    private val onPhotoLoaded: (uri: Uri, field: FieldsEditForm.Field) -> Unit,
    private val onError: (field: FieldsEditForm.Field) -> Unit,
    private val onCameraClick: (field: FieldsEditForm.Field) -> Unit,
    private val onPhotoClick: (imageBase64: String?, field: FieldsEditForm.Field?) -> Unit,
    private val onAddPhotoClicked: (field: FieldsEditForm.Field) -> Unit,
    private val onReloadPhotoClicked: (field: FieldsEditForm.Field, photoId: String?, signatureId: String?) -> Unit,
    private val columnScope: ColumnScope,
    private val onAddSignatureClick: (field: FieldsEditForm.Field) -> Unit,
    private val onSignatureClick: (imageBase64: String?, field: FieldsEditForm.Field?) -> Unit,
    private val fieldToStageAdditionsDataMap: Map<String, LogbookFillStageValues>,
    private val signatureOpenedSectionId: MutableState<String?>,
    private val onCommentClick: (field: FieldsEditForm.Field?, fieldId: String) -> Unit,
    private val onAddPhotoAdditionClick: (field: FieldsEditForm.Field?, fieldId: String?) -> Unit,
) : @Composable (LazyItemScope.(Int, Any?) -> Unit) by { index, _ ->
    val field = items[index]
    // The lookup is redone only when the photo list or the field id changes. firstOrNull gives
    // null when no container matches, and the first container wins if two share an id. PhotoField
    // then gets a null container.
    val container = remember(photos, field.structure.id) {
        photos.firstOrNull { it.fieldId == field.structure.id }
    }
    // Same keyed lookup for signatures. Only the SignatureField branch uses the result.
    val signature = remember(signatures, field.structure.id) {
        signatures.firstOrNull { it.fieldId == field.structure.id }
    }

    // Example: with 5 fields, index 4 is last and gets no next requester, while index 2 gets
    // focusRequesters[3].
    val lastItem = fields.lastIndex == index
    // Focus moves on to the next field unless this one is the last
    val savedFocusRequester = if (!lastItem) focusRequesters[index + 1] else null
    // Only DoubleField, IntegerField, ListField, DatetimeField and the editable timer also get the
    // focusManager. FormulaField gets nothing but the field. Photo and signature reloads share one
    // callback: a photo refresh passes the photo id and a null signature id, and a signature
    // reload passes a null photo id and the field's own id as the signature id.
    when (field) {
        is FieldsEditForm.BooleanField ->
            BooleanField(
                field = field,
                onUpdateField = onUpdateField,
                nextFocusRequester = savedFocusRequester,
            )

        is FieldsEditForm.DoubleField ->
            DoubleField(
                onUpdateField = onUpdateField,
                field = field,
                onFocusChanged = { savedFocus -> onFocusChanged(field, savedFocus) },
                savedFocusRequester = savedFocusRequester,
                isLast = lastItem,
                focusManager = focusManager,
            )

        is FieldsEditForm.IntegerField ->
            IntegerField(
                field = field,
                onUpdateField = onUpdateField,
                savedFocusRequester = savedFocusRequester,
                isLast = lastItem,
                focusManager = focusManager,
            )

        is FieldsEditForm.TextField ->
            TextField(field = field, onUpdateField = onUpdateField, savedFocusRequester = savedFocusRequester)

        is FieldsEditForm.ListField ->
            ListField(onUpdateField = onUpdateField, field = field, savedFocusRequester = savedFocusRequester, focusManager = focusManager)

        is FieldsEditForm.PhotoField ->
            PhotoField(
                photoContainer = container,
                field = field,
                savedFocusRequester = savedFocusRequester,
                onPhotoLoaded = onPhotoLoaded,
                onError = onError,
                onCameraClick = onCameraClick,
                onRetakeClick = onPhotoClick,
                onClick = onAddPhotoClicked,
                onRefresh = { refreshField, photoId -> onReloadPhotoClicked(refreshField, photoId, null) }
            )

        is FieldsEditForm.DatetimeField ->
            DatetimeField(
                onUpdateField = onUpdateField,
                field = field,
                savedFocusRequester = savedFocusRequester,
                focusManager = focusManager,
            )

        is FieldsEditForm.FormulaField ->
            FormulaField(field = field)

        is FieldsEditForm.TimerField -> {
            // A disabled timer gets a display that is given no update callback. An enabled one
            // gets editable timer fields with 12 dp of space above them.
            if (field.structure.isDisabled) {
                DisabledTimerDateTimeFields(
                    field = field,
                )
            } else {
                VerticalSpacer(12.dp)
                ru.prilatia.quality.mobile.core.ui.views.textfields.SetTimerFields(
                    onUpdateField = onUpdateField,
                    field = field,
                    focusManager = focusManager,
                )
            }
        }

        is FieldsEditForm.SignatureField ->
            SignatureField(
                signatureContainer = signature,
                field = field,
                savedFocusRequester = savedFocusRequester,
                onUpdateField = onUpdateField,
                addSignatureClick = { onAddSignatureClick(field) },
                onSignatureClick = { onSignatureClick(null, field) },
                reloadSignature = { onReloadPhotoClicked(field, null, field.structure.id) },
                onSectionOpened = { sectionId -> signatureOpenedSectionId.value = sectionId },
            )
    }
    // The additions row and the spacer after it appear only when the map holds an entry under this
    // field's id. With no entry, the field is drawn with nothing below it.
    fieldToStageAdditionsDataMap[field.structure.id]?.let { logbookFillStageValues ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Comparing with true treats a null comment the same as a blank one, so the comment
            // icon is hidden in both cases.
            if (logbookFillStageValues.comment?.isNotBlank() == true) {
                BlueIconView(
                    resId = R.drawable.ic_comment_24,
                    isSelected = true,
                    onClick = { onCommentClick(field, field.structure.id) },
                )
                // Each shown icon is followed by its own 4 dp gap, so a trailing gap stays after
                // the last icon.
                HorizontalSpacer(4.dp)
            }
            // The photo icon appears once there is at least one stage photo. Its click passes the
            // field together with its id.
            if (logbookFillStageValues.photos.isNotEmpty()) {
                BlueIconView(
                    resId = R.drawable.ic_photo_24,
                    isSelected = true,
                    onClick = { onAddPhotoAdditionClick(field, field.structure.id) },
                )
                HorizontalSpacer(4.dp)
            }
        }
        // This 8 dp gap is still drawn when an entry exists but neither icon passes its check,
        // which leaves an empty row.
        VerticalSpacer(8.dp)
    }
}
