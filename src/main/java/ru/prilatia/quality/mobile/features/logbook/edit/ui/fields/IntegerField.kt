/*
 * Renders one editable integer field of a form: a label, an optional italic description, a numeric
 * outlined text box and the field's error lines. A local text state mirrors field.value and is
 * rebuilt whenever that value changes. Each accepted edit is filtered, normalized by
 * transformInput and written back to the local state with the cursor at the end. The result then
 * goes out through onUpdateField as field.update(...) only when it differs from the stored value.
 * Focus can be driven from outside through focusRequester and focusManager, and the keyboard
 * action moves focus down unless the field is marked last.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView

/**
 * allowSync only changes whether a lone non-digit character is reported upward; focusRequester and
 * onFocusChanged are optional hooks and are skipped when null.
 */
@Composable
internal fun IntegerField(
    field: FieldsEditForm.IntegerField,
    focusManager: FocusManager?,
    allowSync: Boolean = false,
    focusRequester: FocusRequester?,
    isLastField: Boolean = false,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onFocusChanged: ((Boolean) -> Unit)? = null,
) {
    val isDisabled: Boolean = field.structure.isDisabled
    val color: Color = if (isDisabled) GrayFont else Black
    // A disabled field shows its current value, or nothing, as the placeholder instead of the hint
    // resource.
    val hintText: String = if (isDisabled) field.value ?: "" else stringResource(R.string.logbook_edit_int_hint)

    // Keyed on field.value so a value set from outside replaces the local text, with the cursor
    // placed at the end; for "42" the selection is at index 2.
    val textState = remember(field.value) {
        mutableStateOf(
            TextFieldValue(
                text = field.value ?: "",
                selection = TextRange((field.value ?: "").length)
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 12.dp),
    ) {
        Text(
            text = field.displayName,
            style = TextStyle(color = color, fontSize = 16.sp),
        )
        if (field.structure.description.isNotBlank()) {
            Text(
                text = field.structure.description,
                style = TextStyle(color = GrayFont, fontSize = 14.sp, fontStyle = FontStyle.Italic),
            )
        }
        OutlinedTextField(
            value = textState.value,
            onValueChange = { newValue ->
                if (newValue.text.length <= 18 && newValue.text.all { it.isDigit() || it == '-' || it == '.' }) {
                    // Reached only when the raw text is at most 18 characters made of digits, '-'
                    // and '.'; any other edit is dropped and the box keeps its previous text. The
                    // '.' is let through because transformInput turns the first one into a minus.
                    val correctedValue: String = transformInput(newValue.text)
                    // The cursor is forced to the end because normalization can shorten the text,
                    // so the typed selection could point past it.
                    textState.value = newValue.copy(
                        text = correctedValue,
                        selection = TextRange(correctedValue.length)
                    )
                    // With sync allowed, a single non-digit char (e.g. a lone '-') is not reported yet
                    if (allowSync && correctedValue.length == 1 && correctedValue.all { !it.isDigit() })
                        return@OutlinedTextField
                    // An edit that normalizes back to the stored value, such as a rejected second
                    // minus, triggers no update.
                    if (field.value != correctedValue) {
                        onUpdateField(field.update(correctedValue))
                    }
                }
            },
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .onFocusChanged { focusState ->
                    onFocusChanged?.invoke(focusState.isFocused)
                    // Gaining focus moves the cursor to the end of the current text.
                    if (focusState.isFocused) {
                        textState.value = textState.value.copy(
                            selection = TextRange(textState.value.text.length)
                        )
                    }
                }
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
            enabled = !isDisabled,
            textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
            placeholder = { Text(hintText, color = GrayFontHint) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (isLastField) ImeAction.Default else ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager?.moveFocus(FocusDirection.Down)
                }
            ),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
        )
        for (errorResId in field.errorResIds) {
            // The empty-value error is not shown once the field has text
            if (errorResId == R.string.logbook_edit_error_empty && !field.value.isNullOrBlank())
                continue
            FieldErrorTextView(text = stringResource(errorResId))
        }
    }
}

// Turns the first '.' into '-', drops later '.', keeps '-' only as the leading char and trims
// leading zeros
private fun transformInput(input: String): String {
    // The first '.' becomes '-', then every '.' and any '-' not at index 0 are removed. For
    // example, "1.2.3" becomes "1-2.3", which filters to "123", while a lone "." becomes "-".
    val newVal: String = input.replaceFirst('.', '-')
        .filterIndexed { index, c -> c != '.' && (c != '-' || index == 0) }
    return when {
        // Checks run in order, and only the first match applies. The first two drop one leading
        // zero when the next character is not '0': "07" gives "7" and "-07" gives "-7".
        newVal.startsWith("0") && newVal.length > 1 && newVal[1] != '0' -> newVal.substring(1)
        newVal.startsWith("-0") && newVal.length > 2 && newVal[2] != '0' -> "-${newVal.substring(2)}"
        // Text that is a zero followed only by zeros collapses to one zero: "000" gives "0", "-00"
        // gives "-0", and "0" stays "0".
        newVal.startsWith("0") && newVal.drop(1).all { it == '0' } -> "0"
        newVal.startsWith("-0") && newVal.drop(2).all { it == '0' } -> "-0"
        else -> newVal
    }
}
