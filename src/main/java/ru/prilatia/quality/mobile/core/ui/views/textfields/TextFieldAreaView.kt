/*
 * Renders a multi-line text input with an optional title, a clear button in its top-right corner,
 * and a footer row holding an error line and a character counter. The caller owns the text. Each
 * edit is cut to maxCharCount and passed to onTextChanged, and it appears on screen only once the
 * caller passes it back as message. Cursor and selection live in remembered local state, while the
 * displayed text always comes from message. A flag set during edits colours the counter when input
 * was trimmed, and focus changes drive the border colour.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GraySecondary
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.theme.TextFieldAreaBackground
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Composable
fun TextFieldAreaView(
    requester: BringIntoViewRequester? = null,
    areaHeight: Dp = 180.dp,
    modifier: Modifier = Modifier,
    counterModifier: Modifier = Modifier,
    areaBackgroundColor: Color = TextFieldAreaBackground,
    titleResId: Int?,
    message: String,
    maxCharCount: Int,
    placeholderResId: Int,
    focusRequester: FocusRequester?,
    hasError: Boolean,
    isEnabled: Boolean = true,
    onTextChanged: (String) -> Unit,
    onFocusChanged: ((Boolean) -> Unit)? = null,
) {
    // remember has no keys, so this initial value is built once from the first message. The cursor
    // starts at the end when enabled and at the start when disabled, and later message changes do
    // not reset it.
    val textValue = remember {
        mutableStateOf(
            TextFieldValue(
                text = message,
                selection = if (isEnabled) {
                    TextRange(message.length)
                } else {
                    TextRange(0)
                },
            )
        )
    }
    // Takes the text from message and keeps the remembered selection. A clear or any other change
    // made by the caller therefore shows up even though textValue still holds the last edit.
    val textFieldValue = textValue.value.copy(text = message)
    val isFocused = remember { mutableStateOf(false) }
    // Set only inside onValueChange, so clearing through the icon keeps whatever value the last
    // typed edit left.
    val isOverMaxCharCount = remember { mutableStateOf(false) }

    titleResId?.let {
        Text(
            text = stringResource(it),
            modifier = when {
                // Attaching the requester to the title lets the caller scroll the whole block,
                // title included, into view.
                requester != null -> Modifier.bringIntoViewRequester(requester)
                else -> Modifier
            },
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
        VerticalSpacer(8.dp)
    }
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        BasicTextField(
            value = textFieldValue,
            onValueChange = { value ->
                val updatedValue = if (value.text.length <= maxCharCount) {
                    isOverMaxCharCount.value = false
                    value
                } else {
                    isOverMaxCharCount.value = true
                    value.copy(text = value.text.take(maxCharCount))
                }
                textValue.value = updatedValue
                onTextChanged(updatedValue.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(areaHeight)
                .background(areaBackgroundColor, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .focusProperties {
                    // A disabled field can neither take focus nor be edited, because readOnly is
                    // also set below.
                    canFocus = isEnabled
                }
                .onFocusChanged {
                    // The caller hears about focus before the local flag that picks the blue
                    // border is updated.
                    onFocusChanged?.invoke(it.isFocused)
                    isFocused.value = it.isFocused
                }
                .border(
                    2.dp,
                    if (isFocused.value) {
                        Blue
                    } else {
                        TextFieldAreaBackground
                    },
                    RoundedCornerShape(8.dp)
                )
                .then(
                    when {
                        focusRequester != null -> Modifier.focusRequester(focusRequester)
                        else -> Modifier
                    }
                ),
            readOnly = !isEnabled,
            textStyle = if (isEnabled) {
                TextStyle(
                    fontSize = 16.sp,
                )
            } else {
                TextStyle(
                    color = GraySecondary,
                    fontSize = 16.sp,
                )
            },
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 44.dp, bottom = 16.dp)
                ) {
                    // The placeholder follows message, not the locally stored value, so it appears
                    // as soon as the caller clears the text.
                    if (textFieldValue.text.isEmpty()) {
                        Text(
                            text = stringResource(placeholderResId),
                            color = GraySecondary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Light
                        )
                    }
                    innerTextField()
                }
            },
        )
        // Shown only for non-blank text in an enabled field. It bypasses onValueChange and asks
        // the caller for an empty string. The 44dp end padding in the decoration box keeps typed
        // text clear of this icon.
        if (message.isNotBlank() && isEnabled) {
            IconButton(
                onClick = { onTextChanged("") },
                modifier = Modifier
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_field_close),
                    contentDescription = null,
                )
            }
        }
    }
    VerticalSpacer(8.dp)
    Row(
        modifier = counterModifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same error string is shown whatever caused hasError.
        if (hasError) {
            FieldErrorTextView(
                text = stringResource(id = R.string.logbook_edit_error_empty)
            )
        }
        // A zero-width spacer with weight 1 takes the free space, pushing the counter to the right
        // edge even when no error is shown.
        HorizontalSpacer(0.dp, Modifier.weight(1f))
        // The counter is filled with message.length and maxCharCount, for example 12 and 100. It
        // therefore reflects the caller's text, not a pending local edit.
        Text(
            text = stringResource(
                R.string.checklist_edit_create_corrective_action_name_char_count,
                message.length,
                maxCharCount
            ),
            textAlign = TextAlign.End,
            style = TextStyle(
                color = if (isOverMaxCharCount.value) {
                    MaterialTheme.colorScheme.error
                } else {
                    GrayFontHint
                },
                fontSize = 16.sp,
            )
        )
    }
}
