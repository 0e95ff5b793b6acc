/*
 * Renders an editable yes/no field as a label, an optional italic description and a column of
 * bordered radio rows, one row per allowed value. BasicBooleanField reads the field's structure
 * and current value and builds each row through RadioButtonVariantView. A choice is reported by
 * passing a copy of the field with the new value to onUpdateField, so the field passed in is never
 * changed here. A third row standing for null appears only when the field is not required. Error
 * messages from errorResIds are listed after the rows.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayBorder
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayThird
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Composable
fun BasicBooleanField(
    field: FieldsEditForm.BooleanField,
    focusRequester: FocusRequester?,
    onUpdateField: (field: FieldsEditForm.Field) -> Unit
) {
    Text(
        text = field.displayName,
        modifier = Modifier.then(
            focusRequester?.let {
                Modifier
                    .focusRequester(it)
                    .focusable()
            } ?: Modifier
        ),
        style = TextStyle(
            color = if (field.structure.isDisabled) GrayFont else Black,
            fontSize = 16.sp,
        )
    )

    // Blank descriptions, whitespace-only ones included, take no row and no space.
    if (field.structure.description.isNotBlank()) {
        Text(
            text = field.structure.description,
            style = TextStyle(
                color = GrayFont,
                fontSize = 14.sp,
                fontStyle = FontStyle.Italic
            )
        )
    }
    VerticalSpacer(12.dp)

    val trueTitle = field.structure.trueTitle
    // Comparing with true rather than reading the value directly means a null value selects
    // neither of the first two rows.
    val isTrueSelected = field.value == true
    val isDisabled = field.structure.isDisabled
    RadioButtonVariantView(
        text = trueTitle,
        isSelected = isTrueSelected,
        isDisabled = isDisabled,
        onClick = {
            onUpdateField(field.copy(value = true))
        }
    )
    VerticalSpacer(16.dp)

    val falseTitle = field.structure.falseTitle
    val isFalseSelected = field.value == false
    RadioButtonVariantView(
        text = falseTitle,
        isSelected = isFalseSelected,
        isDisabled = isDisabled,
        onClick = {
            onUpdateField(field.copy(value = false))
        }
    )
    if (!field.structure.required) {
        VerticalSpacer(16.dp)
        // This row maps to null, so for an optional field clearing the answer is a choice like any
        // other. For a required field, null leaves every row unselected.
        val text = stringResource(R.string.logbook_edit_not_selected)
        val isSelected = field.value == null
        RadioButtonVariantView(
            text = text,
            isSelected = isSelected,
            isDisabled = isDisabled,
            onClick = {
                onUpdateField(field.copy(value = null))
            }
        )
    }
    // The return leaves only this lambda. The empty-value error is skipped while a value is
    // chosen, and any later error is still shown.
    field.errorResIds.forEach { resId ->
        if (resId == R.string.logbook_edit_error_empty && field.value != null) {
            return@forEach
        }
        VerticalSpacer(8.dp)
        FieldErrorTextView(stringResource(resId))
    }
}

/**
 * Draws one full-width 40 dp row with an 8 dp rounded border, and the whole row is the tap target.
 * When disabled, the selectable modifier is left out, so the row ignores taps and shows grey text.
 */
@Composable
private fun RadioButtonVariantView(
    text: String,
    isSelected: Boolean,
    isDisabled: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, GrayBorder, RoundedCornerShape(8.dp))
            .then(
                if (!isDisabled) {
                    Modifier.selectable(
                        selected = isSelected,
                        role = Role.RadioButton,
                        onClick = onClick
                    )
                } else {
                    Modifier
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            style = TextStyle(
                color = if (isDisabled) GrayFont else Black,
                fontSize = 16.sp
            )
        )
        RadioButton(
            selected = isSelected,
            onClick = null,
            modifier = Modifier.padding(end = 16.dp),
            enabled = !isDisabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = Blue,
                unselectedColor = GrayThird
            )
        )
    }
}
