/*
 * Draws a nullable Boolean form field as a labelled radio group and reports each choice back
 * through onUpdateField. A choice sends a copy of the field with the new value, and the composable
 * keeps no selection state of its own. The caller must pass the updated field back in for the
 * checked option to change. Disabled fields turn their label gray, and their rows ignore clicks.
 * Optional fields get a third option that sets the value to null, and error messages are listed
 * below the options.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Composable
internal fun BooleanField(
    field: FieldsEditForm.BooleanField,
    requester: FocusRequester?,
    onUpdateField: (FieldsEditForm.BooleanField) -> Unit
) {
    val textColor: Color = if (field.structure.isDisabled) GrayFont else Black

    // selectableGroup groups the radio rows below for accessibility. When a requester is given,
    // focusRequester comes before focusable so it binds to that focus target and the caller can
    // move focus to this field.
    val rootModifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 12.dp)
        .selectableGroup()
        .then(if (requester == null) Modifier else Modifier.focusRequester(requester).focusable())

    Column(
        modifier = rootModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = field.displayName, style = TextStyle(color = textColor, fontSize = 16.sp))

        // A blank description is swapped for a 16 dp spacer, so the options still sit apart from
        // the label.
        if (field.structure.description.isNotBlank()) {
            Text(
                text = field.structure.description,
                style = TextStyle(color = GrayFont, fontSize = 14.sp, fontStyle = FontStyle.Italic),
            )
        } else {
            VerticalSpacer(16.dp)
        }

        // Each option is checked by comparing against a literal, so a null value checks neither
        // the true nor the false option.
        RadioButtonVariantView(
            text = field.structure.trueTitle,
            field = field,
            isSelected = field.value == true,
            onClick = { onUpdateField(field.copy(value = true)) }
        )

        VerticalSpacer(4.dp)

        RadioButtonVariantView(
            text = field.structure.falseTitle,
            field = field,
            isSelected = field.value == false,
            onClick = { onUpdateField(field.copy(value = false)) }
        )

        // Only optional fields can be cleared back to null. For a required field, once true or
        // false is picked, the user cannot return it to no value.
        if (!field.structure.required) {
            VerticalSpacer(4.dp)

            RadioButtonVariantView(
                text = stringResource(id = R.string.logbook_edit_not_selected),
                field = field,
                isSelected = field.value == null,
                onClick = { onUpdateField(field.copy(value = null)) }
            )
        }

        // Errors show in the order of errorResIds, each with 8 dp of space above it. For example,
        // with the empty error and one other error and the value true, only the other error is
        // drawn.
        for (idResErr: Int in field.errorResIds) {
            // Once a value is selected, the stale "empty" error is skipped; later errors still show
            if (idResErr == R.string.logbook_edit_error_empty && field.value != null) {
                continue
            }
            VerticalSpacer(8.dp)
            FieldErrorTextView(stringResource(idResErr))
        }

        VerticalSpacer(12.dp)
    }
}

@Composable
private fun RadioButtonVariantView(
    text: String,
    field: FieldsEditForm.BooleanField,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val boxModifier = Modifier
        .fillMaxWidth()
        .height(30.dp)

    // A disabled row gets no selectable modifier, so tapping it never calls onClick and the value
    // stays as it is.
    val modifier =
        if (field.structure.isDisabled)
            boxModifier
        else
            boxModifier.selectable(
                selected = isSelected,
                onClick = onClick,
                role = Role.RadioButton
            )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // onClick is null, so the whole 30 dp row handles the click through selectable with
        // Role.RadioButton. This gives one touch target and one accessibility node per option.
        RadioButton(
            selected = isSelected,
            onClick = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            enabled = !field.structure.isDisabled
        )
        Text(
            text = text, modifier = Modifier.padding(horizontal = 8.dp)
                .align(
                    alignment = Alignment.CenterVertically
                ),
            style = TextStyle(color = GrayFont, fontSize = 16.sp)
        )
    }
}
