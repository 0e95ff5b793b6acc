/*
 * Renders a form text field as a header, an optional italic description, an outlined input and its
 * validation messages below. The composable holds no text state of its own: each edit goes through
 * field.update, and the resulting field is handed to onUpdateField, so the caller must pass the
 * updated field back in for the new text to appear. A disabled field structure disables the input,
 * greys the header and swaps the editing hint for the field's own value. Focus changes are
 * reported through onFocusChanged, and an optional FocusRequester lets the caller move focus into
 * the input.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

/**
 * columnPaddingValues defaults to 12.dp above and below with no side padding, and callers can
 * override it for denser layouts.
 */
@Composable
fun TextField(
    field: FieldsEditForm.TextField,
    focusRequester: FocusRequester?,
    columnPaddingValues: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = 12.dp
    ),
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onFocusChanged: ((isFocused: Boolean) -> Unit)? = null
) {
    // A disabled field uses its current value as the placeholder, or an empty string when that
    // value is null, while an editable field shows the generic hint string.
    val hint = if (field.structure.isDisabled)
        field.value.orEmpty()
    else
        stringResource(R.string.logbook_edit_text_hint)
    val headerTextColor = if (field.structure.isDisabled) GrayFont else Black

    // The error list below stops early with takeWhile (a return out of the composable lambdas
    // breaks the Compose compiler).
    run {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(columnPaddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = field.displayName,
                style = TextStyle(
                    color = headerTextColor,
                    fontSize = 16.sp
                )
            )
            // A blank or whitespace-only description is skipped, so no empty italic line is drawn.
            if (field.structure.description.isNotBlank()) {
                Text(
                    text = field.structure.description,
                    style = TextStyle(
                        color = GrayFont,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Italic,
                    ),
                )
            }
            VerticalSpacer(height = 8.dp)
            // When focusRequester is null, the plain Modifier is chained instead, which leaves the
            // modifier chain unchanged.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TextFieldTestTags.InputField)
                    .onFocusChanged {
                        // Fires on every focus change with the new state, and nothing happens when
                        // no callback was given.
                        onFocusChanged?.invoke(it.isFocused)
                    }
                    .then(focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier),
                enabled = !field.structure.isDisabled,
                value = field.value.orEmpty(),
                onValueChange = remember(onUpdateField, field) { { newText ->
                    onUpdateField(field.update(newText))
                } },
                textStyle = TextStyle(
                    color = GrayFont,
                    fontSize = 16.sp
                ),
                placeholder = {
                    Text(text = hint, color = GrayFontHint)
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                shape = RoundedCornerShape(8.dp),
            )
            // Only the "empty" error is dropped once the value is non-blank; all other errors
            // still show.
            field.errorResIds.filter { errorResId ->
                // A filled value makes the "empty" error stale; skip it
                !(errorResId == R.string.logbook_edit_error_empty && field.value.isNullOrBlank().not())
            }.forEach { errorResId ->
                VerticalSpacer(height = 8.dp)
                // Each surviving error gets its own 8.dp spacer and message. For example, with
                // errors [empty, X] and the value "abc", only X is shown, while with a blank value
                // both are shown.
                FieldErrorTextView(text = stringResource(errorResId))
            }
        }
    }
}
