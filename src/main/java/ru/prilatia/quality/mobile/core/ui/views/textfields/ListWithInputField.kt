/*
 * Renders a labelled numeric-amount input paired with a single-choice list, stacked as optional
 * title, optional description, the input row, and an optional error line. All state is hoisted:
 * the caller supplies `input` and `items` and receives changes through `onUpdateField` and
 * `onCheckedChange`. Typed text is filtered before it reaches the caller, while list selections
 * are forwarded unchanged. Focus and scrolling are driven by the optional requesters and focus
 * manager the caller passes in.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.TitleWithTooltip

/**
 * The text field displays only `input`, so the caller must store the value passed to
 * `onUpdateField` and pass it back, or typing has no visible effect.
 */
@Composable
fun ListWithInputField(
    input: String,
    title: String?,
    titleStyle: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
    ),
    description: String? = null,
    isEnabled: Boolean = true,
    bringIntoViewRequester: BringIntoViewRequester? = null,
    focusManager: FocusManager?,
    tooltipTextResId: Int? = null,
    placeholder: String? = null,
    items: List<ListOptionData>,
    focusRequester: FocusRequester?,
    hasError: Boolean,
    onUpdateField: (String) -> Unit,
    onCheckedChange: (List<ListOptionData>) -> Unit,
) {
    // The bring-into-view requester is attached to the title only, so a request scrolls the title
    // into view; without a requester the plain `Modifier` adds nothing.
    title?.let {
        val titleModifier = Modifier.then(
            bringIntoViewRequester?.let { Modifier.bringIntoViewRequester(it) } ?: Modifier,
        )

        // Only the plain-text branch adds an 8dp spacer below the title; the tooltip branch adds
        // none here.
        if (tooltipTextResId != null) {
            TitleWithTooltip(
                modifier = titleModifier,
                title = it,
                textStyle = titleStyle,
                tooltipText = stringResource(tooltipTextResId),
            )
        } else {
            Text(
                modifier = titleModifier,
                text = it,
                style = titleStyle,
            )
            VerticalSpacer(height = 8.dp)
        }
    }

    description?.let {
        Text(
            text = it,
            style = TextStyle(
                color = GrayFont,
                fontSize = 13.sp,
                fontStyle = FontStyle.Italic,
            ),
        )
        VerticalSpacer(height = 8.dp)
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both the text field and the list take `weight(1f)`, so they split the row width equally
        // after the 12dp spacer.
        OutlinedTextField(
            value = input,
            // Digits only; a leading zero becomes "1", values are capped at 9999
            onValueChange = { newInput: String ->
                if (newInput.all { it.isDigit() }) {
                    // The leading-zero check runs first, so "012" becomes "1" and a lone "0" also
                    // becomes "1".
                    onUpdateField(
                        if (newInput.startsWith("0")) "1" else {
                            // Reached with "" only after the leading-zero check, and passed
                            // through so the field can be empty.
                            if (newInput.isEmpty()) "" else {
                                // Digit strings too long for an `Int` make `toIntOrNull` return
                                // null. The `Int.MAX_VALUE` fallback then clamps them as well, so
                                // "99999999999" becomes "9999", just as "12345" does.
                                if ((newInput.toIntOrNull() ?: Int.MAX_VALUE) > 9999) {
                                    "9999"
                                } else {
                                    newInput
                                }
                            }
                        },
                    )
                }
            },
            modifier = Modifier
                .weight(1f)
                .then(
                    focusRequester?.let { Modifier.focusRequester(it) }
                        ?: Modifier,
                ),
            enabled = isEnabled,
            textStyle = TextStyle(
                color = GrayFont,
                fontSize = 16.sp,
            ),
            placeholder = placeholder?.let {
                {
                    // This lambda is built only when a placeholder is given; otherwise
                    // `placeholder` is null and the field shows no hint.
                    Text(
                        text = it,
                        color = GrayFontHint,
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager?.clearFocus()
                }
            ),
            singleLine = false,
            maxLines = 1,
            shape = RoundedCornerShape(8.dp),
        )

        HorizontalSpacer(
            width = 12.dp,
        )

        // The list is fixed to single choice, receives no focus requester, and never shows its own
        // error state, because `hasError` is reported only by the text below the row.
        BasicListField(
            modifier = Modifier
                .weight(1f),
            title = null,
            placeholderResId = null,
            items = items,
            isMultipleChoices = false,
            isEnabled = isEnabled,
            focusRequester = null,
            hasError = false,
            onCheckedChange = onCheckedChange,
        )
    }

    VerticalSpacer(
        height = 8.dp,
    )

    // The same error string is shown whatever caused `hasError`, and it appears beneath both the
    // input and the list.
    if (hasError) {
        FieldErrorTextView(
            text = stringResource(R.string.logbook_edit_error_empty),
        )
    }
}
