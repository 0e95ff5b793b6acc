package ru.prilatia.quality.mobile.features.checklist.edit.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.theme.white
import ru.prilatia.quality.mobile.core.ui.views.BlueIconView
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.WeightView
import ru.prilatia.quality.mobile.core.ui.views.textfields.BasicBooleanField
import ru.prilatia.quality.mobile.core.ui.views.textfields.DisabledTimerDateTimeFields
import ru.prilatia.quality.mobile.core.ui.views.textfields.SetTimerFields
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.DatetimeField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.DoubleField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.FormulaField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.IntegerField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.ListField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.PhotoField
import ru.prilatia.quality.mobile.features.logbook.edit.ui.fields.TextField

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
    // There is no bottom padding. The spacers in each branch and the divider below supply the
    // vertical spacing.
    Column(
        modifier = Modifier.padding(
            start = 8.dp,
            top = 8.dp,
            end = 8.dp
        )
    ) {
        when (field) {
            is FieldsEditForm.BooleanField -> {
                12.dp.VerticalSpacer()
                BasicBooleanField(field = field, focusRequester = focusRequester, onUpdateField = onUpdateField)

                // The weight badge appears only for disabled boolean fields that have boolean
                // weight data; editable fields never show it.
                additions?.weightData?.bool?.let { data ->
                    if (field.structure.isDisabled) {
                        // The value is nullable, so null matches neither flag and selects the
                        // empty option's weight and violation.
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

                        4.dp.VerticalSpacer()
                        // The weight is stored as text; a null or non-numeric string reaches
                        // WeightView as null.
                        WeightView(weight = weight?.toIntOrNull(), isViolation = isViolation)
                    }
                }

                12.dp.VerticalSpacer()
            }

            is FieldsEditForm.DoubleField -> {
                // The focus callback is remembered per field and callback, so the child gets the
                // same lambda across recompositions.
                DoubleField(
                    field = field,
                    imeAction = null,
                    focusRequester = focusRequester,
                    isLast = isLastField,
                    true,
                    onUpdateField = onUpdateField,
                    focusChanged = remember(field, onFocusChanged) {
                        { value: Boolean -> onFocusChanged(field.structure.id, value) }
                    }
                )
            }

            is FieldsEditForm.IntegerField -> {
                IntegerField(
                    field = field,
                    imeAction = null,
                    true,
                    focusRequester = focusRequester,
                    isLast = isLastField,
                    onUpdateField = onUpdateField,
                    focusChanged = remember(field, onFocusChanged) {
                        { value: Boolean -> onFocusChanged(field.structure.id, value) }
                    }
                )
            }

            is FieldsEditForm.TextField -> {
                12.dp.VerticalSpacer()
                TextField(
                    field = field,
                    focusRequester = focusRequester,
                    padding = PaddingValues(),
                    onUpdateField = onUpdateField,
                    focusChanged = remember(field, onFocusChanged) {
                        { value: Boolean -> onFocusChanged(field.structure.id, value) }
                    }
                )

                // As with booleans, the text weight badge is limited to disabled fields.
                additions?.weightData?.text?.let { data ->
                    if (field.structure.isDisabled) {
                        // Whitespace-only text counts as empty, so it takes the empty option's
                        // weight.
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

                        4.dp.VerticalSpacer()
                        WeightView(weight = weight?.toIntOrNull(), isViolation = isViolation)
                    }
                }

                12.dp.VerticalSpacer()
            }

            is FieldsEditForm.ListField -> {
                12.dp.VerticalSpacer()

                ListField(
                    field = field,
                    imeAction = null,
                    focusRequester = focusRequester,
                    padding = PaddingValues(),
                    onUpdateField = onUpdateField
                )

                additions?.weightData?.list?.let { data ->
                    if (field.structure.isDisabled) {
                        val value = field.value
                        val options = data.options

                        // Selected items whose id has no entry in the options map are dropped, so
                        // they add no weight and cannot flag a violation.
                        val selectedOptions =
                            remember(value, options) {
                                value.mapNotNull { options[it.id] }
                            }

                        // Options without a weight are skipped, e.g. weights "2", "3" and null sum
                        // to 5.
                        val sum =
                            remember(selectedOptions) {
                                selectedOptions.filter { it.weight != null }.sumOf {
                                    it.weight!!.toInt()
                                }
                            }
                        // An empty selection uses the empty option's weight. Any selection uses
                        // the sum, even when that sum is 0.
                        val weight = if (value.isEmpty()) data.empty.weight?.toIntOrNull() else sum
                        // With a selection, one violating option is enough to mark the whole field
                        // as a violation.
                        val isViolation =
                            if (value.isEmpty()) {
                                data.empty.isViolation
                            } else {
                                selectedOptions.any { it.isViolation }
                            }

                        4.dp.VerticalSpacer()
                        WeightView(weight = weight, isViolation = isViolation)
                    }
                }

                12.dp.VerticalSpacer()
            }

            is FieldsEditForm.PhotoField -> {
                // Takes the first container whose fieldId matches this field. It is null when this
                // field has no photos yet.
                val container = remember(photos, field.structure.id) {
                    photos.firstOrNull { it.fieldId == field.structure.id }
                }

                PhotoField(
                    container = container,
                    field = field,
                    focusRequester = focusRequester,
                    onPhotoLoaded = onPhotoLoaded,
                    onError = onError,
                    onCameraClick = onCameraClick,
                    onPhotoClick = onPhotoClick,
                    onAddPhotoClicked = onAddPhotoClicked,
                    onReloadPhotoClicked = onReloadPhotoClicked
                )
            }

            is FieldsEditForm.DatetimeField -> {
                DatetimeField(
                    field = field,
                    imeAction = null,
                    focusRequester = focusRequester,
                    onUpdateField = onUpdateField,
                    focusChanged = remember(field, onFocusChanged) {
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
                12.dp.VerticalSpacer()

                // A disabled timer shows read-only date and time values instead of the editable
                // timer inputs.
                if (field.structure.isDisabled) {
                    DisabledTimerDateTimeFields(field)
                    12.dp.VerticalSpacer()
                } else {
                    SetTimerFields(
                        field = field,
                        null,
                        focusRequester = focusRequester,
                        onUpdateField = onUpdateField
                    )

                    12.dp.VerticalSpacer()
                }
            }

            is FieldsEditForm.SignatureField -> {
                TODO()
            }
        }

        // Disabled fields lose the add actions. They still show icons for additions that already
        // exist, so those can be opened.
        val isNotEditable = field.structure.isDisabled
        val isEditable = !isNotEditable
        val commentText = additions?.commentText
        val photosIds = additions?.additionalPhotosIds

        // Action icons are shown for editable fields or when the addition already exists
        if ((!isNotEditable) || (additions?.correctiveActionData != null) ||
            (additions != null && !commentText.isNullOrBlank()) ||
            (additions != null && !photosIds.isNullOrEmpty())
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The filled state shows that corrective action data exists. The second argument
                // tells the handler whether the addition may be removed, which is only allowed for
                // editable fields.
                if ((!isNotEditable) || (additions?.correctiveActionData != null)) {
                    BlueIconView(
                        iconId = R.drawable.ic_add_corrective_action_24,
                        isFilled = additions?.correctiveActionData != null,
                        onClick = remember(field, onCorrectiveActionClick, isEditable) {
                            { onCorrectiveActionClick(field.structure.id, isEditable) }
                        }
                    )
                    4.dp.HorizontalSpacer()
                }

                // Additions are checked before the comment text. With no additions the comment
                // text is null, so it counts as blank and the icon is unfilled.
                if ((!isNotEditable) || (additions != null && !commentText.isNullOrBlank())) {
                    BlueIconView(
                        iconId = R.drawable.ic_comment_24,
                        isFilled = !commentText.isNullOrBlank(),
                        onClick = remember(field, onCommentClick, isEditable) {
                            { onCommentClick(field.structure.id, isEditable) }
                        }
                    )
                    4.dp.HorizontalSpacer()
                }

                // The photo icon is filled only when there is at least one additional photo id. A
                // null or empty list leaves it unfilled.
                if ((!isNotEditable) || (additions != null && !photosIds.isNullOrEmpty())) {
                    BlueIconView(
                        iconId = R.drawable.ic_photo_24,
                        isFilled = !photosIds.isNullOrEmpty(),
                        onClick = remember(field, onAddPhotoAdditionClick, isEditable) {
                            { onAddPhotoAdditionClick(field.structure.id, isEditable) }
                        }
                    )
                }
            }

            // This spacer is only added together with the icon row, so fields without icons sit
            // directly above the divider.
            8.dp.VerticalSpacer()
        }

        // The last field gets a full-width 4dp divider that closes the list. Other fields get a
        // 1dp divider inset by 16dp on each side.
        HorizontalDivider(
            modifier = if (!isLastField) Modifier.padding(horizontal = 16.dp) else Modifier,
            thickness = if (isLastField) (4.dp) else (1.dp),
            color = white
        )
    }
}
