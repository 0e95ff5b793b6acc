/*
 * Renders a digits-only outlined text field with an optional plain or tooltip title, a
 * placeholder, trailing text and an error line below. The field is controlled: it always shows the
 * caller's input. Each edit is filtered and normalized before it goes to onUpdateField, so the
 * text changes only when the caller stores that value and passes it back as input. Pressing Done
 * clears focus through the supplied FocusManager.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.TitleWithTooltip
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

/**
 * Holds no state of its own. The minimum and maximum shape only what is reported through
 * onUpdateField; an input passed in directly is displayed as is.
 */
@Composable
fun RestrictedTextFieldWithText(
    input: String,
    title: String?,
    bringIntoViewRequester: BringIntoViewRequester? = null,
    focusManager: FocusManager,
    @StringRes tooltipTextResId: Int? = null,
    @StringRes placeholderResId: Int? = null,
    afterFieldText: String? = null,
    focusRequester: FocusRequester?,
    hasError: Boolean,
    minimumValue: Int = 0,
    maximumValue: Int = Constants.INTEGER_FIELD_MAX_VALUE,
    onUpdateField: (String) -> Unit
) {
    // Putting the requester on the column rather than on the field means a bring-into-view request
    // also covers the title and the error line.
    Column(
        modifier = if (bringIntoViewRequester != null) Modifier.bringIntoViewRequester(bringIntoViewRequester) else Modifier
    ) {
        title?.let {
            // TitleWithTooltip returns Unit, which is non-null, so the Elvis branch with plain
            // 16sp text runs only when no tooltip resource is given.
            tooltipTextResId?.let {
                TitleWithTooltip(
                    title = title,
                    tooltipText = stringResource(id = tooltipTextResId)
                )
            } ?: Text(
                text = title,
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
            )
            // This spacer appears only with a title, so an untitled field starts flush at the top.
            VerticalSpacer(8.dp)
        }

        // The remember keys cause the filter to be rebuilt whenever the bounds or the callback
        // change, so it never keeps outdated values.
        OutlinedTextField(
            value = input,
            onValueChange = remember(minimumValue, maximumValue, onUpdateField) {
                // Only digits are accepted; a leading zero resets to the minimum, larger values are clamped to the maximum.
                val onValueChange: (String) -> Unit = { updatedText ->
                    if (updatedText.isEmpty() || updatedText.all { it.isDigit() }) {
                        // Text with any non-digit skips this block, so onUpdateField is not called
                        // and the field keeps showing the previous input.
                        var normalized = updatedText

                        if (normalized.startsWith("0")) {
                            // For example, with minimumValue 1, both "0" and "05" are reported as
                            // "1"; with the default of 0 they become "0".
                            normalized = minimumValue.toString()
                        }

                        // Empty text stays empty so the field can be cleared. Text too long for an
                        // Int parses to null and counts as Int.MAX_VALUE. So with maximumValue
                        // 999, both "1000" and "12345678901" become "999".
                        normalized = when {
                            normalized.isEmpty() -> ""
                            (normalized.toIntOrNull() ?: Int.MAX_VALUE) > maximumValue -> maximumValue.toString()
                            else -> normalized
                        }

                        onUpdateField(normalized)
                    }
                }

                // The remembered value is this lambda itself, reused across recompositions until a
                // key changes.
                onValueChange
            },
            modifier = Modifier
                .fillMaxWidth()
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
            textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
            placeholder = if (placeholderResId != null) {
                { Text(text = stringResource(placeholderResId), color = GrayFontHint) }
            } else {
                null
            },
            trailingIcon = if (afterFieldText != null) {
                {
                    Text(
                        modifier = Modifier.padding(end = 12.dp),
                        text = afterFieldText,
                        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
                    )
                }
            } else {
                null
            },
            shape = RoundedCornerShape(8.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = remember(focusManager) {
                // Done only clears focus and does not validate or submit anything. The actions
                // object is remembered per focusManager.
                KeyboardActions(onDone = {
                    focusManager.clearFocus()
                })
            }
        )

        VerticalSpacer(8.dp)

        // Whenever the caller sets hasError, the same fixed string resource is shown; the error
        // condition is decided outside this composable.
        if (hasError) {
            FieldErrorTextView(text = stringResource(id = R.string.logbook_edit_error_empty))
        }
    }
}
